package assignment.student.ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.text.SpanHighlighter;

import com.belriria.classroom.R;
import com.belriria.classroom.model.StringForSpan;

/**
 * Handles the result of a stats update. isUpdated must not be null, so the refresh paths wrap this
 * in NullSafeBooleanConsumer.
 */
public final class AssignmentUpdatedConsumer<T> implements g0.c.s.b<Boolean> {
    public final AssignmentPresenter presenter;

    public AssignmentUpdatedConsumer(AssignmentPresenter assignmentPresenter) {
        this.presenter = assignmentPresenter;
    }

    @Override // g0.c.s.b
    public void g(Boolean isUpdated) {
        if (isUpdated.booleanValue()) {
            // The flags are set before the delayed runnable is posted, and skipStatUpdate is set
            // right after.
            this.presenter.shouldShowNotice = true;
            this.presenter.view.setStatsUpdated(true);
            // StatsUpdatedRunnable runs on the main looper after 2000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new StatsUpdatedRunnable(this), 2000L);
            this.presenter.skipStatUpdate = true;
        } else if (!this.presenter.layoutAttached) {
            TextView statsView = this.presenter.view.getStatsTextView();
            if (statsView != null) {
                c0.a.b.b.a.r0(statsView, R.style.RobotoRegular12Red);
                SpanHighlighter highlighter = SpanHighlighter.INSTANCE;
                String errorText = this.presenter.view.getHostActivity().getResources().getString(R.string.update_stats_error);
                String refreshText = this.presenter.view.getHostActivity().getResources().getString(R.string.refresh);
                RefreshStatsAction refreshAction = new RefreshStatsAction(this.presenter);
                Integer font = R.font.roboto_medium;
                // The refresh word becomes a clickable span that starts the update again.
                highlighter.applySpans(statsView, errorText,
                        g0.c.t.j.c.w2(new StringForSpan(refreshText, R.color.colorBlue, refreshAction, font, false, 16, null)));
            }
        }
        // The spinner stops on both success and failure.
        SwipeRefreshLayout refreshLayout = this.presenter.view.getSwipeRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
