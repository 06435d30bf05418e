/*
 * Rx error handler that publishes any throwable from an assignment update to the view model's
 * errorLiveData; it holds no state besides that view model.
 */
package assignment.student.state;

public final class AssignmentUpdateErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final AssignmentStudentViewModel viewModel;

    public AssignmentUpdateErrorConsumer(AssignmentStudentViewModel assignmentStudentViewModel) {
        this.viewModel = assignmentStudentViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) {
        // As with any LiveData.setValue call, this has to run on the main thread.
        this.viewModel.errorLiveData.setValue(throwable);
    }
}
