package app.classroom.overview;

import java.util.List;

/**
 * Each call to o() starts a new request to update the given assignment ids.
 */
public final class UpdateAssignmentsAction extends t.z.c.j implements t.z.b.a {
    public final ClassroomOverviewPresenterImpl presenter;
    public final List assignmentIdList;

    @Override
    public Object o() {
        ClassroomOverviewViewModel viewModel = presenter.viewModel;
        AssignmentSectionRefreshConsumer updatedConsumer = new AssignmentSectionRefreshConsumer<>(presenter);
        g0.c.q.b disposable = viewModel.assignmentController.updateAssignments(assignmentIdList).j(g0.c.v.a.b_4).f(g0.c.p.a.a.a()).h(new AssignmentsUpdatedConsumer<>(updatedConsumer), new AssignmentsUpdateErrorConsumer<>(updatedConsumer));
        // The request's disposable is handed to the view model rather than kept here.
        viewModel.addDisposable(disposable);
        return t.s.a;
    }

    public UpdateAssignmentsAction(ClassroomOverviewPresenterImpl presenter, List assignmentIdList) {
        super(0);
        this.presenter = presenter;
        this.assignmentIdList = assignmentIdList;
    }
}
