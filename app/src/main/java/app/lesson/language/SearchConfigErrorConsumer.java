package app.lesson.language;

public final class SearchConfigErrorConsumer<T> implements g0.c.s.b {
    public final LessonSearchViewModel viewModel;

    @Override
    public void g(Object value) {
        Throwable error = (Throwable) value;
        d0.p.q<SearchLibraryViewState> stateLiveData = this.viewModel.stateLiveData;
        SearchLibraryViewState state = stateLiveData.d();
        stateLiveData.j(state != null ? SearchLibraryViewState.copy(state, false, null, null, null, 14) : null);
        this.viewModel.errorLiveData.j(error);
    }

    public SearchConfigErrorConsumer(LessonSearchViewModel lessonSearchViewModel) {
        this.viewModel = lessonSearchViewModel;
    }
}
