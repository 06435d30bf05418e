/*
 * Request error handler: it hands null to the downstream consumer, clears the flag in the view
 * model's stateLiveData and then publishes the throwable on errorLiveData, the same steps as
 * ErrorClearConsumer.
 */
package app.classroom.assignment.generate;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class ErrorResetConsumer implements Consumer {
    public final ModifyAssignmentViewModel viewModel;
    public final Consumer downstream;

    public ErrorResetConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer consumer) {
        this.viewModel = modifyAssignmentViewModel;
        this.downstream = consumer;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Downstream runs first and gets null rather than the error. The state reset follows, then
        // the error is published; a missing state stays null.
        Throwable throwable = (Throwable) obj;

        // If downstream throws, neither LiveData is updated.
        this.downstream.accept(null);
        ModifyAssignmentViewState modifyAssignmentViewState = this.viewModel.stateLiveData.getValue();
        MutableLiveData<ModifyAssignmentViewState> mutableLiveData = this.viewModel.stateLiveData;
        ModifyAssignmentViewState updatedState = null;
        if (modifyAssignmentViewState != null) {
            // Mask 14 (binary 1110) marks the three null arguments unused, so only the false flag
            // is passed; mask 12 elsewhere clears bit 1 to pass a list.
            updatedState = ModifyAssignmentViewState.copy(modifyAssignmentViewState, false, null, null, null, 14);
        }

        mutableLiveData.setValue(updatedState);
        this.viewModel.errorLiveData.setValue(throwable);
    }
}
