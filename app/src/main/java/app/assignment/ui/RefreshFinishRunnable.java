/*
 * Runnable that holds a ListRefresher and, when run, reaches its presenter's adapter through
 * adapterOf and calls that adapter's loading indicator.
 */
package app.assignment.ui;

public final class RefreshFinishRunnable implements Runnable {
    public final ListRefresher outer;

    public RefreshFinishRunnable(ListRefresher listRefresher) {
        this.outer = listRefresher;
    }

    @Override
    public final void run() {
        AssignmentListPresenter.adapterOf(this.outer.presenter).loadingIndicator.b();
    }
}
