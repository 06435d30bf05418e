/*
 * Applies one grammar checkbox change to the current search request. The item's title is added to
 * the request's grammar list when the item reports itself selected and removed when it does not,
 * and then the request is written back to the view model.
 */
package app.lesson.language;

import com.belriria.network.entities.request.SearchLessonRequest;
import com.belriria.network.entities.search.SearchConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GrammarSelectionFunction extends Lambda implements Function1 {
    public final LessonSearchPresenter fragment;

    public GrammarSelectionFunction(LessonSearchPresenter lessonSearchPresenter) {
        super(1);
        this.fragment = lessonSearchPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchConfig searchConfig = (SearchConfig) obj;
        Intrinsics.checkNotNullParameter(searchConfig, "taskGrammar");
        SearchLessonRequest searchRequest = this.fragment.viewModel.getSearchRequest();
        if (searchRequest != null) {
            String itemTitle = searchConfig.getItemTitle();
            // An item without a title changes no grammars, but the request is still written back
            // below.
            if (itemTitle != null) {
                if (searchConfig.isSelected()) {
                    searchRequest.getGrammars().add(itemTitle);
                } else {
                    searchRequest.getGrammars().remove(itemTitle);
                }
            }
            this.fragment.viewModel.setSearchRequest(searchRequest);
        }
        return Unit.INSTANCE;
    }
}
