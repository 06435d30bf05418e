/*
 * Reacts to the result of an assignment stats update. On success it marks the presenter as able to
 * edit, shows the info area as loading and, two seconds later on the main thread, runs an
 * AssignmentCacheLoader. On failure, when the screen has no swipe layout, it turns the refresh
 * button into a red error message whose "refresh" part carries a LoadAssignmentAction. In both
 * cases it stops the swipe spinner if there is one.
 */
package app.assignment.actions;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.classroom.R;
import com.belriria.classroom.model.StringForSpan;

import app.ui.text.SpanHighlighter;

public final class StatsUpdateObserver<T> implements io.reactivex.functions.Consumer<Boolean> {
    public final AssignmentPresenter owner;

    @Override
    public void accept(Boolean isUpdated) {
        if (isUpdated) {
            AssignmentPresenter assignmentPresenter = this.owner;
            assignmentPresenter.showEditControl = true;
            assignmentPresenter.view.setInfoLoading(true);
            Looper looper = Looper.getMainLooper();
            // The loader runs on the main looper after 2000 ms, not straight away.
            new Handler(looper).postDelayed(new AssignmentCacheLoader(this), 2000L);
            // The refreshing flag is set on the presenter, which the delayed loader can read
            // through this observer.
            this.owner.refreshing = true;
        } else {
            AssignmentPresenter assignmentPresenter = this.owner;
            // The inline error is shown only on screens without a swipe layout.
            if (!assignmentPresenter.hasSwipeLayout) {
                TextView textView = assignmentPresenter.view.getRefreshButton();
                if (textView != null) {
                    androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.RobotoRegular12Red);
                    SpanHighlighter.Highlighter spanHighlighter = SpanHighlighter.highlighter;
                    String errorText = this.owner.view.getActivity().getResources().getString(R.string.update_stats_error);
                    String refreshText = this.owner.view.getActivity().getResources().getString(R.string.refresh);
                    LoadAssignmentAction loadAssignmentAction = new LoadAssignmentAction(this.owner);
                    Integer font = R.font.roboto_medium;
                    // The error text is shown with the refresh word as a span in blue and medium
                    // font, bound to a LoadAssignmentAction for the same presenter.
                    spanHighlighter.highlight(textView, errorText,
                            kotlin.collections.CollectionsKt.listOf(new StringForSpan(refreshText, R.color.colorBlue, loadAssignmentAction, font, false)));
                }
            }
        }
        // This runs after either branch, so the pull-to-refresh spinner stops whether or not the
        // update succeeded.
        SwipeRefreshLayout swipeRefreshLayout = this.owner.view.getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public StatsUpdateObserver(AssignmentPresenter presenter) {
        this.owner = presenter;
    }


}
