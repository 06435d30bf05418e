/*
 * Definition function that builds a LessonSearchPresenter on each call by joining a view supplied
 * by the caller with a LessonSearchViewModel resolved from the scope. Lookups must therefore pass
 * parameters, and the view is read from position zero of them.
 */
package app.di;

import app.lesson.language.LessonSearchPresenter;
import app.lesson.language.LessonSearchViewModel;
import search.library.SearchLibraryView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a LessonSearchPresenter. The caller passes the SearchLibraryView as the first parameter,
 * and the LessonSearchViewModel comes from the scope.
 */
public final class ResultDefinition2 extends Lambda implements Function2 {
    public static final ResultDefinition2 INSTANCE = new ResultDefinition2();

    public ResultDefinition2() {
        super(2);
    }

    public Object t(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "<name for destructuring parameter 0>");
        // component1 reads the first parameter; if it is not a SearchLibraryView, this cast throws
        // ClassCastException before anything is resolved.
        SearchLibraryView view = (SearchLibraryView) ((DefinitionParameters) params).component1();
        // The view model is looked up only after the view is read, so a bad parameter fails
        // without touching the scope.
        LessonSearchViewModel viewModel = (LessonSearchViewModel) scope.get(Reflection.getOrCreateKotlinClass(LessonSearchViewModel.class),
                null, null);
        // A new presenter is returned on every call; the view model it receives is shared or fresh
        // depending on how LessonSearchViewModel is registered.
        return new LessonSearchPresenter(view, viewModel);
    }

    @Override // t.z.b.p
    public Object invoke(Object receiver, Object params) {
        return t(receiver, params);
    }
}
