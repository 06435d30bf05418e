package assignment.student.state;

/**
 * Passes a fetch failure to the view model's error channel and leaves the view state as it is.
 */
public final class AssignmentFetchErrorConsumer<T> implements g0.c.s.b<Throwable> {
    public final AssignmentStudentViewModel viewModel;

    public AssignmentFetchErrorConsumer(AssignmentStudentViewModel assignmentStudentViewModel) {
        this.viewModel = assignmentStudentViewModel;
    }

    @Override // g0.c.s.b
    public void g(Throwable throwable) {
        this.viewModel.errorLiveData.j(throwable);
    }
}
