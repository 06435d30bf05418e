/*
 * Handles a successful search config fetch by putting the response into a copy of the current view
 * state and posting it, which notifies observers, unlike setSearchRequest.
 */
package app.lesson.language;

import com.belriria.network.entities.response.SearchConfigResponse;

public final class SearchConfigConsumer<T> implements io.reactivex.functions.Consumer {
    public final LessonSearchViewModel viewModel;

    @Override
    public void accept(Object value) {
        SearchConfigResponse searchConfigResponse = (SearchConfigResponse) value;
        androidx.lifecycle.MutableLiveData<SearchLibraryViewState> stateLiveData = this.viewModel.stateLiveData;
        SearchLibraryViewState state = stateLiveData.getValue();
        // With no current state the live data is set to null instead of a new state.
        stateLiveData.setValue(state != null ? SearchLibraryViewState.copy(state, false, null, searchConfigResponse, null, 10) : null);
    }

    public SearchConfigConsumer(LessonSearchViewModel lessonSearchViewModel) {
        this.viewModel = lessonSearchViewModel;
    }
}
