/*
 * Implements an Rx error callback that publishes each Throwable to the given view model's
 * errorLiveData.
 */
package app.assignment.ui;

import io.reactivex.functions.Consumer;

public final class ErrorForwardingConsumer<T> implements Consumer<Throwable> {
    public final ClassroomAssignmentsViewModel viewModel;

    public ErrorForwardingConsumer(ClassroomAssignmentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // trigger the error of the view model
    @Override
    public void accept(Throwable error) {
        viewModel.errorLiveData.setValue(error);
    }
}
