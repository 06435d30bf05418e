/*
 * Handles a failed request in three steps, in this order: it passes null to the wrapped callback,
 * replaces the view state with a copy built from the current one, and posts the error to the view
 * model's error LiveData.
 */
package app.lesson.language;

public final class ErrorCallbackConsumer<T> implements io.reactivex.functions.Consumer {
    public final io.reactivex.functions.Consumer callback;
    public final LessonSearchViewModel viewModel;

    @Override
    public void accept(Object value) throws Exception {
        // A value that is not a Throwable makes this cast throw ClassCastException before any step
        // runs.
        Throwable error = (Throwable) value;
        this.callback.accept(null);
        androidx.lifecycle.MutableLiveData<SearchLibraryViewState> stateLiveData = this.viewModel.stateLiveData;
        SearchLibraryViewState state = stateLiveData.getValue();
        // When there is no current state, the LiveData is set to null rather than to a copy.
        stateLiveData.setValue(state != null ? SearchLibraryViewState.copy(state, false, null, null, null, 14) : null);
        this.viewModel.errorLiveData.setValue(error);
    }

    public ErrorCallbackConsumer(LessonSearchViewModel lessonSearchViewModel, io.reactivex.functions.Consumer callback) {
        this.viewModel = lessonSearchViewModel;
        this.callback = callback;
    }
}
