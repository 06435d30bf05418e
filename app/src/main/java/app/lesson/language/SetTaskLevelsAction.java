/*
 * Replaces the task levels in the presenter's stored search request with the levels from the
 * chosen search configuration entries. It does nothing when there is no request and always returns
 * Unit.
 */
package app.lesson.language;

import com.belriria.network.entities.request.SearchLessonRequest;
import com.belriria.network.entities.search.SearchConfig;

import java.util.ArrayList;
import java.util.List;

public final class SetTaskLevelsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LessonSearchPresenter presenter;

    @Override
    public Object invoke(Object value) {
        Iterable iterable = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "levelsSearchConfig");
        SearchLessonRequest request = presenter.viewModel.getSearchRequest();
        if (request != null) {
            // The list is sized to the input's size when the input is a collection, and to 10
            // otherwise.
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (SearchConfig config : (Iterable<SearchConfig>) iterable) {
                String key = config.getKey();
                // Each key is parsed as an integer and a null key becomes 0. For example, keys
                // "1", "3" and null give [1, 3, 0]. A key that is not a number makes parseInt
                // throw NumberFormatException.
                list.add(Integer.valueOf(key != null ? Integer.parseInt(key) : 0));
            }
            request.setTaskLevels(kotlin.collections.CollectionsKt.toMutableList(list));
            presenter.viewModel.setSearchRequest(request);
        }
        return kotlin.Unit.INSTANCE;
    }

    public SetTaskLevelsAction(LessonSearchPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
