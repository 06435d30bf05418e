/*
 * Stores a fetched lesson list in the view model's state and then forwards the same list to the
 * wrapped consumer.
 */
package app.classroom.assignment.generate;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class LessonListConsumer implements Consumer {
    public final ModifyAssignmentViewModel viewModel;

    public final Consumer downstream;

    public LessonListConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer consumer) {
        this.viewModel = modifyAssignmentViewModel;
        this.downstream = consumer;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        List it = (List) obj;

        // The current state is read, copied with the lessons as the fourth copy argument, and
        // written back; with no prior state, null is written.
        ModifyAssignmentViewState modifyAssignmentViewState = this.viewModel.stateLiveData.getValue();
        MutableLiveData<ModifyAssignmentViewState> mutableLiveData = this.viewModel.stateLiveData;

        if (modifyAssignmentViewState != null) {
            modifyAssignmentViewState = ModifyAssignmentViewState.copy(modifyAssignmentViewState, false, null, null, it, 6);
        }
        mutableLiveData.setValue(modifyAssignmentViewState);
        // Forwarding comes after setValue, so the downstream sees the updated state if it reads
        // stateLiveData.
        this.downstream.accept(it);
    }
}
