/*
 * Contract of the screen that shows the lesson list: it takes the adapter and layout manager to
 * show, a loading flag and a scroll listener, and it exposes its host activity.
 */
package app.pelmetro.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.localization.ActivityHost;
import app.ui.scroll.EndlessScrollListener;

public interface LessonListView extends ActivityHost {
    void showLessonDetail(EndlessScrollListener endlessScrollListener);

    void setupList(LessonListAdapter lessonListAdapter, LinearLayoutManager layoutManager);

    void setLoading(boolean isLoading);

    /**
     * The hosting activity (a fragment's own getActivity).
     */
    androidx.fragment.app.FragmentActivity getActivity();
}
