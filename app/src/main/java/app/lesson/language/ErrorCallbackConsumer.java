package app.lesson.language;

public final class ErrorCallbackConsumer<T> implements g0.c.s.b {
    public final g0.c.s.b callback;
    public final LessonSearchViewModel viewModel;

    @Override
    public void g(Object value) {
        // The callback gets null first, then the state is reset through a copy and the error
        // published; with no state the live data becomes null.
        Throwable error = (Throwable) value;
        this.callback.g(null);
        d0.p.q<SearchLibraryViewState> stateLiveData = this.viewModel.stateLiveData;
        SearchLibraryViewState state = stateLiveData.d();
        stateLiveData.j(state != null ? SearchLibraryViewState.copy(state, false, null, null, null, 14) : null);
        this.viewModel.errorLiveData.j(error);
    }

    public ErrorCallbackConsumer(LessonSearchViewModel lessonSearchViewModel, g0.c.s.b callback) {
        this.viewModel = lessonSearchViewModel;
        this.callback = callback;
    }
}
