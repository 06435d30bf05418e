/*
 * Clears every selected task type from the search request held by the presenter's view model, then
 * stores that request back. It does nothing when the view model has no current state and always
 * returns Unit.
 */
package app.lesson.language;

import com.belriria.network.entities.request.SearchLessonRequest;

import java.util.ArrayList;

public final class ClearTaskTypesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LessonSearchPresenter presenter;

    @Override
    public Object invoke() {
        SearchLessonRequest request = presenter.viewModel.getSearchRequest();
        if (request != null) {
            // Each call gets a new empty list, so no list is shared with an earlier request.
            request.setTaskTypes(new ArrayList<>());
            presenter.viewModel.setSearchRequest(request);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ClearTaskTypesAction(LessonSearchPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
