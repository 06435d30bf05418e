/*
 * Swipe-to-refresh listener that, on each pull, passes the open-assignments header and then the
 * closed-assignments header to the presenter's onHeaderToggle callback, so one gesture triggers
 * that callback for both list sections.
 */
package app.assignment.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assignment.list2.AssignmentItemType;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AssignmentListPresenter owner;

    public SwipeRefreshListener(AssignmentListPresenter assignmentListPresenter) {
        this.owner = assignmentListPresenter;
    }

    @Override
    public final void onRefresh() {
        this.owner.onHeaderToggle.invoke(AssignmentItemType.OPEN_ASSIGNMENTS_HEADER);
        this.owner.onHeaderToggle.invoke(AssignmentItemType.CLOSED_ASSIGNMENTS_HEADER);
    }
}
