/*
 * Adds or removes one task type id in the stored search request, depending on whether its checkbox
 * is selected. It does nothing without a request and always returns Unit.
 */
package app.lesson.language;

import com.belriria.network.entities.CheckboxItemData;
import com.belriria.network.entities.request.SearchLessonRequest;

public final class TaskTypeToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LessonSearchPresenter presenter;

    @Override
    public Object invoke(Object value) {
        CheckboxItemData data = (CheckboxItemData) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "taskType");
        SearchLessonRequest request = presenter.viewModel.getSearchRequest();
        if (request != null) {
            String itemId = data.getItemId();
            // An item with a null id leaves the list unchanged, but the request is still stored
            // back below.
            if (itemId != null) {
                if (data.isSelected()) {
                    request.getTaskTypes().add(itemId);
                } else {
                    request.getTaskTypes().remove(itemId);
                }
            }
            presenter.viewModel.setSearchRequest(request);
        }
        return kotlin.Unit.INSTANCE;
    }

    public TaskTypeToggleAction(LessonSearchPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
