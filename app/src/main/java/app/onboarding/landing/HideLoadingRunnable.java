/*
 * Runs on the main thread to turn off the landing view's loading indicator, but only when the
 * action's provider has ordinal 2; other providers leave the indicator as it is.
 */
package app.onboarding.landing;

public final class HideLoadingRunnable implements Runnable {
    public final DelayedHideAction owner;

    public HideLoadingRunnable(DelayedHideAction owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.owner.provider.ordinal() == 2) {
            this.owner.owner.view.showLoading(false);
        }
    }
}
