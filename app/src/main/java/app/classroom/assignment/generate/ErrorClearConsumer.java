/*
 * Error handler that first notifies the wrapped consumer with null. It then writes a copy of the
 * view model's current state back to stateLiveData and publishes the throwable on errorLiveData.
 */
package app.classroom.assignment.generate;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class ErrorClearConsumer implements Consumer {
    public final ModifyAssignmentViewModel viewModel;

    public final Consumer downstream;

    public ErrorClearConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer consumer) {
        this.viewModel = modifyAssignmentViewModel;
        this.downstream = consumer;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable) obj;

        // The downstream runs before either LiveData write, so it still sees the state as it was
        // when the error arrived.
        this.downstream.accept(null);
        ModifyAssignmentViewState modifyAssignmentViewState = this.viewModel.stateLiveData.getValue();
        MutableLiveData<ModifyAssignmentViewState> mutableLiveData = this.viewModel.stateLiveData;
        ModifyAssignmentViewState updatedState = null;
        // With no state set yet, null is written back instead of a copy.
        if (modifyAssignmentViewState != null) {
            updatedState = ModifyAssignmentViewState.copy(modifyAssignmentViewState, false, null, null, null, 14);
        }
        mutableLiveData.setValue(updatedState);
        this.viewModel.errorLiveData.setValue(throwable);
    }
}
