/*
 * Handles a failed search config fetch by resetting the view state through a copy, then publishing
 * the error on the error live data.
 */
package app.lesson.language;

public final class SearchConfigErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final LessonSearchViewModel viewModel;

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        androidx.lifecycle.MutableLiveData<SearchLibraryViewState> stateLiveData = this.viewModel.stateLiveData;
        SearchLibraryViewState state = stateLiveData.getValue();
        // The state is posted before the error, and a missing state becomes null.
        stateLiveData.setValue(state != null ? SearchLibraryViewState.copy(state, false, null, null, null, 14) : null);
        this.viewModel.errorLiveData.setValue(error);
    }

    public SearchConfigErrorConsumer(LessonSearchViewModel lessonSearchViewModel) {
        this.viewModel = lessonSearchViewModel;
    }
}
