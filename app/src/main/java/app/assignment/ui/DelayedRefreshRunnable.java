/*
 * Runnable that holds a DelayedRefresher and, when run, looks up its presenter's adapter through
 * adapterOf and calls that adapter's loading indicator.
 */
package app.assignment.ui;

public final class DelayedRefreshRunnable implements Runnable {
    public final DelayedRefresher outer;

    public DelayedRefreshRunnable(DelayedRefresher delayedRefresher) {
        this.outer = delayedRefresher;
    }

    @Override
    public final void run() {
        AssignmentListPresenter.adapterOf(this.outer.presenter).loadingIndicator.b();
    }
}
