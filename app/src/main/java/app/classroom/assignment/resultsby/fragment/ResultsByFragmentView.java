/*
 * Contract the results-list presenter drives. It gives access to the refresh layout, refresh
 * button and host activity. It offers setters for the list adapter, the empty state and the
 * assign-practice button. It also exposes the arguments the screen was created with.
 */
package app.classroom.assignment.resultsby.fragment;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.classroom.classrooms.dashboard.assignments.resultsby.view.ResultByListEmptyView;
import com.belriria.classroom.model.ResultType;

import app.base.localization.ActivityHost;
import app.classroom.assignment.resultsby.adapter.ResultByAdapter;
import app.dialog.button.ButtonBuilder;

public interface ResultsByFragmentView extends ActivityHost {
    SwipeRefreshLayout getRefreshLayout();

    /**
     * In ResultsByFragment this is TEST when no argument was given.
     */
    ResultType getResultType();

    void bindAssignPracticeButton(ButtonBuilder builder);

    void setRefreshButtonVisible(boolean show);

    void setResultAdapter(ResultByAdapter adapter);

    void showEmptyState(boolean show);

    void setAssignPracticeButtonVisible(boolean visible);

    void setEmptyView(ResultByListEmptyView emptyView);

    TextView getRefreshButton();

    boolean isBundleLesson();

    // The host activity (the fragment's own).
    androidx.fragment.app.FragmentActivity getActivity();

    // The names ResultsPresenter uses for the practice button.
    default void setPracticeButtonBuilder(ButtonBuilder builder) { bindAssignPracticeButton(builder); }

    /**
     * Forwards to setAssignPracticeButtonVisible, so an implementation defines only that method.
     */
    default void setPracticeButtonVisible(boolean visible) { setAssignPracticeButtonVisible(visible); }
}
