package app.di;

import app.classroom.assignment.generate.ModifyAssignmentViewModel;
import app.classroom.assignment.resultsby.presenter.ResultsByScreenView;
import app.tools.outline.support.OutlineSupport;
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;
import t.z.b.p;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Builds a ModifyAssignmentPresenterImpl. AssignmentsModuleDefinition registers this factory under
 * ResultsByScreenPresenter with the Factory kind.
 */
public final class ModifyAssignmentPresenterFactory extends j implements p {
    public static final ModifyAssignmentPresenterFactory INSTANCE = new ModifyAssignmentPresenterFactory();

    public ModifyAssignmentPresenterFactory() {
        super(2);
    }

    /**
     * The caller must pass a ResultsByScreenView as parameter 0. ModifyAssignmentViewModel is
     * resolved from the scope on every call.
     */
    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        ResultsByScreenView view = (ResultsByScreenView) OutlineSupport.getFirstParameterChecked(scope, "$receiver",
                (l0.b.b.m.a) parameters, "<name for destructuring parameter 0>");
        ModifyAssignmentViewModel viewModel = (ModifyAssignmentViewModel) scope.a(t_2.a(ModifyAssignmentViewModel.class),
                null, null);
        return new ModifyAssignmentPresenterImpl(view, viewModel);
    }
}
