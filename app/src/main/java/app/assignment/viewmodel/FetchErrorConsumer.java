/*
 * Rx error consumer that writes each Throwable it receives to the given AssignmentViewModel's
 * errorLiveData for observers of that LiveData.
 */
package app.assignment.viewmodel;

import io.reactivex.functions.Consumer;

public final class FetchErrorConsumer<T> implements Consumer<Throwable> {
    public final AssignmentViewModel viewModel;

    public FetchErrorConsumer(AssignmentViewModel assignmentViewModel) {
        this.viewModel = assignmentViewModel;
    }

    @Override
    public void accept(Throwable error) {
        this.viewModel.errorLiveData.setValue(error);
    }
}
