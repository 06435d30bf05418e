package app.lesson.language;

import com.belriria.network.entities.response.SearchConfigResponse;

public final class SearchConfigConsumer<T> implements g0.c.s.b {
    public final LessonSearchViewModel viewModel;

    @Override
    public void g(Object value) {
        SearchConfigResponse searchConfigResponse = (SearchConfigResponse) value;
        d0.p.q<SearchLibraryViewState> stateLiveData = this.viewModel.stateLiveData;
        SearchLibraryViewState state = stateLiveData.d();
        stateLiveData.j(state != null ? SearchLibraryViewState.copy(state, false, null, searchConfigResponse, null, 10) : null);
    }

    public SearchConfigConsumer(LessonSearchViewModel lessonSearchViewModel) {
        this.viewModel = lessonSearchViewModel;
    }
}
