/*
 * Rx error consumer that sets the given AssignmentViewModel's errorLiveData to each Throwable it
 * receives.
 */
package app.assignment.viewmodel;

import io.reactivex.functions.Consumer;

public final class UpdateErrorConsumer<T> implements Consumer<Throwable> {
    public final AssignmentViewModel viewModel;

    public UpdateErrorConsumer(AssignmentViewModel assignmentViewModel) {
        this.viewModel = assignmentViewModel;
    }

    @Override
    public void accept(Throwable error) {
        this.viewModel.errorLiveData.setValue(error);
    }
}
