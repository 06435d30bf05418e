/*
 * Rebuilds the search result list when the view model reports success. It clears the library
 * container, then walks sectionList from the current stateLiveData value. Sections with results
 * but no id go to the presenter's addSection. Sections with an id become an OverviewSectionView
 * tagged with that id and holding a horizontal LessonSectionView, and SearchSectionConsumer later
 * matches that tag to append more lessons to the same section.
 */
package app.lesson.language;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.assignment.list.LessonListAdapter;
import app.classroom.section.LessonSectionView;
import app.classroom.section.OverviewSectionView;
import com.belriria.network.entities.search.SearchLessonSection;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

public final class SearchResultsConsumer<T> implements Consumer<Boolean> {
    public final LessonSearchPresenter fragment;

    public SearchResultsConsumer(LessonSearchPresenter lessonSearchPresenter) {
        this.fragment = lessonSearchPresenter;
    }

    @Override
    public final void accept(Boolean bool) {
        List<SearchLessonSection> list;
        // A false value leaves the current views untouched.
        if (bool.booleanValue()) {
            this.fragment.view.getLibraryList().removeAllViews();
            SearchLibraryViewState value = this.fragment.viewModel.stateLiveData.getValue();
            if (value != null) {
                list = value.sectionList;
            } else {
                list = null;
            }
            // When there is no state or no section list, the container stays cleared and the
            // empty-state view is not updated.
            if (list != null) {
                for (SearchLessonSection searchLessonSection : list) {
                    Collection result = searchLessonSection.getResult();
                    // A section with a null or empty result adds nothing. If every section is
                    // empty, no view is added in this loop and the empty state is shown below.
                    if (result != null && !result.isEmpty()) {
                        String id = searchLessonSection.getId();
                        if (id == null || id.length() == 0) {
                            this.fragment.addSection(searchLessonSection);
                        } else {
                            LessonSearchPresenter lessonSearchPresenter = this.fragment;
                            OverviewSectionView overviewSectionView = new OverviewSectionView(lessonSearchPresenter.view.getActivity(), null, 2);
                            LessonSectionView lessonSectionView = new LessonSectionView(lessonSearchPresenter.view.getActivity(), null, 2);
                            // Orientation 0 is horizontal, so a section's lessons scroll sideways.
                            // The same manager is also given to the scroll listener.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(lessonSearchPresenter.view.getActivity(), 0, false);
                            LessonListAdapter resultsAdapter = lessonSearchPresenter.createResultsAdapter(searchLessonSection.getResult(), true);
                            String sectionId = searchLessonSection.getId();
                            if (sectionId == null) {
                                // This is only a fallback, since this branch is reached with a
                                // non-empty id.
                                sectionId = "";
                            }
                            LessonSectionView.setup$default(lessonSectionView, resultsAdapter, false, null, layoutManager, new LessonSectionScrollListener(lessonSearchPresenter, sectionId, layoutManager, layoutManager, sectionId), 4);
                            String title = searchLessonSection.getTitle();
                            String viewTag = searchLessonSection.getId();
                            if (viewTag == null) {
                                viewTag = "";
                            }
                            OverviewSectionView.configure$default(overviewSectionView, title, lessonSectionView, viewTag, 0, 8);
                            lessonSearchPresenter.view.getLibraryList().addView(overviewSectionView);
                        }
                    }
                }
                if (this.fragment.view.getLibraryList().getChildCount() == 0) {
                    this.fragment.view.setEmptyStateVisible(true);
                } else {
                    this.fragment.view.setEmptyStateVisible(false);
                }
            }
        }
    }
}
