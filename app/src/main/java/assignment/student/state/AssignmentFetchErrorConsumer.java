/*
 * Rx error handler that passes any throwable to the view model's errorLiveData, where that
 * LiveData's observers receive it.
 */
package assignment.student.state;

public final class AssignmentFetchErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final AssignmentStudentViewModel viewModel;

    public AssignmentFetchErrorConsumer(AssignmentStudentViewModel assignmentStudentViewModel) {
        this.viewModel = assignmentStudentViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) {
        // LiveData.setValue must run on the main thread, so the stream feeding this consumer has
        // to observe on it.
        this.viewModel.errorLiveData.setValue(throwable);
    }
}
