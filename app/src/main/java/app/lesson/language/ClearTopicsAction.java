package app.lesson.language;

import com.belriria.network.entities.request.SearchLessonRequest;

import java.util.ArrayList;

public final class ClearTopicsAction extends t.z.c.j implements t.z.b.a {
    public final LessonSearchPresenter presenter;

    @Override
    public Object o() {
        // Empties the topic filter; without a view state there is no request and the call does
        // nothing.
        SearchLessonRequest request = presenter.viewModel.getSearchRequest();
        if (request != null) {
            request.setTopics(new ArrayList<>());
            presenter.viewModel.setSearchRequest(request);
        }
        return t.s.a;
    }

    public ClearTopicsAction(LessonSearchPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
