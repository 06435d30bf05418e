package app.di;

import app.assignment.viewmodel.AssignmentViewModel;
import app.assignment.actions.AssignmentPresenter;
import assignment.details.view.AssignmentDetailsView;
import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Builds an AssignmentPresenter from an AssignmentDetailsView given as parameter 0 and an
 * AssignmentViewModel resolved from the scope on every call.
 */
public final class AssignmentAdapterFactory extends j implements p {
    public static final AssignmentAdapterFactory INSTANCE = new AssignmentAdapterFactory();

    public AssignmentAdapterFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        AssignmentDetailsView view = (AssignmentDetailsView) OutlineSupport.getFirstParameterChecked(scope,
                "$receiver", (l0.b.b.m.a) parameters, "<name for destructuring parameter 0>");
        AssignmentViewModel viewModel = (AssignmentViewModel) scope.a(t_2.a(AssignmentViewModel.class), null, null);
        return new AssignmentPresenter(view, viewModel);
    }
}
