/*
 * Stores the suggested vocabulary expressions from a topic response in the view model's state,
 * then forwards the same expressions to the wrapped consumer.
 */
package app.classroom.assignment.generate;

import androidx.lifecycle.MutableLiveData;

import com.belriria.network.entities.response.SuggestVocabularyForTopicsResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class VocabularySuggestionConsumer implements Consumer {
    public final ModifyAssignmentViewModel viewModel;

    public final Consumer downstream;

    public VocabularySuggestionConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer consumer) {
        this.viewModel = modifyAssignmentViewModel;
        this.downstream = consumer;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        MutableLiveData<ModifyAssignmentViewState> mutableLiveData;
        SuggestVocabularyForTopicsResponse it = (SuggestVocabularyForTopicsResponse) obj;
        ModifyAssignmentViewState modifyAssignmentViewState = this.viewModel.stateLiveData.getValue();

        mutableLiveData = this.viewModel.stateLiveData;
        // Expressions are read into the state only when a state exists; with no prior state, null
        // is written, and the downstream still receives getExpressions().
        if (modifyAssignmentViewState != null) {
            List expressions = it.getExpressions();
            modifyAssignmentViewState = ModifyAssignmentViewState.copy(modifyAssignmentViewState, false, null, expressions, null, 10);
        }
        mutableLiveData.setValue(modifyAssignmentViewState);
        // Forwarding follows setValue, so the downstream sees the updated state; getExpressions is
        // called again here rather than reusing the earlier value.
        this.downstream.accept(it.getExpressions());
    }
}
