/*
 * Empties the grammar filter of the current lesson search request by giving it a new empty list
 * and writing the request back to the view model. When no request exists it does nothing and still
 * returns Unit.
 */
package app.lesson.language;

import com.belriria.network.entities.request.SearchLessonRequest;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearGrammarsFunction extends Lambda implements Function0 {
    public final LessonSearchPresenter fragment;

    public ClearGrammarsFunction(LessonSearchPresenter lessonSearchPresenter) {
        super(0);
        this.fragment = lessonSearchPresenter;
    }

    @Override
    public final Object invoke() {
        SearchLessonRequest searchRequest = this.fragment.viewModel.getSearchRequest();
        if (searchRequest != null) {
            searchRequest.setGrammars(new ArrayList<>());
            this.fragment.viewModel.setSearchRequest(searchRequest);
        }
        return Unit.INSTANCE;
    }
}
