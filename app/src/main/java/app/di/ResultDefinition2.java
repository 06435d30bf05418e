package app.di;

import app.common.Outlined;
import app.lesson.language.LessonSearchPresenter;
import app.lesson.language.LessonSearchViewModel;
import search.library.SearchLibraryView;

/**
 * Builds a LessonSearchPresenter. The caller passes the SearchLibraryView as the first parameter,
 * and the LessonSearchViewModel comes from the scope.
 */
public final class ResultDefinition2 extends t.z.c.j implements t.z.b.p {
    public static final ResultDefinition2 INSTANCE = new ResultDefinition2();

    public ResultDefinition2() {
        super(2);
    }

    @Override // t.z.b.p
    public Object t(Object receiver, Object params) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        SearchLibraryView view = (SearchLibraryView) Outlined.firstParameterChecked(scope, "$receiver",
                (l0.b.b.m.a) params, "<name for destructuring parameter 0>");
        LessonSearchViewModel viewModel = (LessonSearchViewModel) scope.a(t.z.c.t_2.a(LessonSearchViewModel.class),
                null, null);
        return new LessonSearchPresenter(view, viewModel);
    }
}
