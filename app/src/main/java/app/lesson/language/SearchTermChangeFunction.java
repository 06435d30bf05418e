/*
 * Takes a new search term, shows it as the search title and stores it in the current search
 * request, writing the request back to the view model. A null term changes nothing, and when no
 * request exists only the title is updated.
 */
package app.lesson.language;

import com.belriria.network.entities.request.SearchLessonRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchTermChangeFunction extends Lambda implements Function1 {
    public final LessonSearchPresenter fragment;

    public SearchTermChangeFunction(LessonSearchPresenter lessonSearchPresenter) {
        super(1);
        this.fragment = lessonSearchPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        if (str != null) {
            this.fragment.view.setSearchTitle(str);
            SearchLessonRequest searchRequest = this.fragment.viewModel.getSearchRequest();
            if (searchRequest != null) {
                searchRequest.setTerm(str);
                this.fragment.viewModel.setSearchRequest(searchRequest);
            }
        }
        return Unit.INSTANCE;
    }
}
