package app.di;

import app.pelmetro.presenter.PelmeTroPresenterImpl;
import app.pelmetro.presenter.PelmeTroViewModel;
import app.pelmetro.view.LessonListView;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Builds a PelmeTroPresenterImpl. AssignmentDataModuleDefinition registers this factory
 * under LessonListCallback.
 */
public final class AssignmentRepositoryFactory extends j implements p {
    public static final AssignmentRepositoryFactory INSTANCE = new AssignmentRepositoryFactory();

    public AssignmentRepositoryFactory() {
        super(2);
    }

    /**
     * The caller passes a LessonListView as parameter 0. A value of any other type fails the cast
     * with ClassCastException.
     */
    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        LessonListView view = (LessonListView) OutlineSupport.getFirstParameterChecked(scope, "$receiver",
                (l0.b.b.m.a) parameters, "<name for destructuring parameter 0>");
        PelmeTroViewModel viewModel = (PelmeTroViewModel) scope.a(t_2.a(PelmeTroViewModel.class),
                null, null);
        return new PelmeTroPresenterImpl(view, viewModel);
    }
}
