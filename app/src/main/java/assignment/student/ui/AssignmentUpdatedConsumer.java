/*
 * Reacts on the UI to the result of a stats update. On success it flags the presenter to show a
 * notice, shows loading on the assignment info and schedules an AssignmentReloader two seconds
 * later on the main looper. It also sets skipStatUpdate. On failure, and only while the
 * presenter's layoutAttached is false, it restyles the refresh view in red with a clickable retry
 * link. In both cases the swipe-refresh indicator stops.
 */
package assignment.student.ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.text.SpanHighlighter;

import com.belriria.classroom.R;
import com.belriria.classroom.model.StringForSpan;

public final class AssignmentUpdatedConsumer<T> implements io.reactivex.functions.Consumer<Boolean> {
    public final AssignmentPresenter presenter;

    /**
     * Holds the same presenter as the field above, since both are set from the one constructor
     * argument.
     */
    public final AssignmentPresenter fragment;

    public AssignmentUpdatedConsumer(AssignmentPresenter assignmentPresenter) {
        this.presenter = assignmentPresenter;
        this.fragment = assignmentPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Boolean isUpdated) {
        // Unboxing needs a non-null value; the refresh paths wrap this consumer in
        // NullSafeBooleanConsumer, which supplies false for null.
        if (isUpdated.booleanValue()) {
            this.presenter.shouldShowNotice = true;
            this.presenter.view.setAssignmentInfoLoading(true);
            // The 2000 ms delay runs the reload on the main thread, whatever thread accept is
            // called on.
            new Handler(Looper.getMainLooper()).postDelayed(new AssignmentReloader(this), 2000L);
            this.presenter.skipStatUpdate = true;
        } else if (!this.presenter.layoutAttached) {
            TextView statsView = this.presenter.view.getRefreshButton();
            if (statsView != null) {
                androidx.core.widget.TextViewCompat.setTextAppearance(statsView, R.style.RobotoRegular12Red);
                SpanHighlighter.Highlighter highlighter = SpanHighlighter.highlighter;
                String errorText = this.presenter.view.getHostActivity().getResources().getString(R.string.update_stats_error);
                String refreshText = this.presenter.view.getHostActivity().getResources().getString(R.string.refresh);
                RefreshStatsAction refreshAction = new RefreshStatsAction(this.presenter);
                Integer font = R.font.roboto_medium;
                // The refresh word becomes a clickable span that starts the update again.
                highlighter.highlight(statsView, errorText,
                        kotlin.collections.CollectionsKt.listOf(new StringForSpan(refreshText, R.color.colorBlue, refreshAction, font, false)));
            }
        }
        SwipeRefreshLayout refreshLayout = this.presenter.view.getSwipeRefreshLayout();
        if (refreshLayout != null) {
            // This runs for both outcomes, so the spinner stops even when the error text is not
            // shown.
            refreshLayout.setRefreshing(false);
        }
    }
}
