package app.di;

import app.assignment.ui.AssignmentListPresenter;
import app.assignment.ui.ClassroomAssignmentsViewModel;
import app.assignment.list2.AssignmentsView;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Builds an AssignmentListPresenter. AssignmentRouterModuleDefinition registers this factory under
 * AssignmentsPresenter.
 */
public final class AssignmentUseCaseFactory extends j implements p {
    public static final AssignmentUseCaseFactory INSTANCE = new AssignmentUseCaseFactory();

    public AssignmentUseCaseFactory() {
        super(2);
    }

    /**
     * Parameter 0 must be an AssignmentsView. ClassroomAssignmentsViewModel is resolved from the
     * scope on every call.
     */
    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        AssignmentsView view = (AssignmentsView) OutlineSupport.getFirstParameterChecked(scope, "$receiver",
                (l0.b.b.m.a) parameters, "<name for destructuring parameter 0>");
        ClassroomAssignmentsViewModel viewModel = (ClassroomAssignmentsViewModel) scope.a(
                t_2.a(ClassroomAssignmentsViewModel.class), null, null);
        return new AssignmentListPresenter(view, viewModel);
    }
}
