/*
 * On click, zeroes the filter dialog's type and topic selection counters and dismisses the dialog.
 * It then runs a new lesson search with the current, unchanged request, and SearchResultsConsumer
 * turns the result into section views.
 */
package app.lesson.language;

import android.view.View;

import app.classroom.grammarselector.FilterDialog;
import com.belriria.network.entities.request.SearchLessonRequest;

public final class SearchFilterResetListener implements View.OnClickListener {
    public final LessonSearchPresenter fragment;

    public SearchFilterResetListener(LessonSearchPresenter lessonSearchPresenter) {
        this.fragment = lessonSearchPresenter;
    }

    @Override
    public final void onClick(View view) {
        FilterDialog filterDialog = this.fragment.navigator;
        // navigator is null if the filter dialog was never created, and the search still runs in
        // that case.
        if (filterDialog != null) {
            filterDialog.typeSelectedCount = 0;
            filterDialog.topicSelectedCount = 0;
            filterDialog.dialog.dismiss();
        }
        SearchLessonRequest searchRequest = this.fragment.viewModel.getSearchRequest();
        if (searchRequest != null) {
            LessonSearchViewModel lessonSearchViewModel = this.fragment.viewModel;
            lessonSearchViewModel.fetchLessons(searchRequest, new SearchResultsConsumer<>(this.fragment));
        }
    }
}
