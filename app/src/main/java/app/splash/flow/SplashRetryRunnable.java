/*
 * Wraps a call to SplashActivity.navigateAfterReset with a null token as a Runnable, so it can be
 * posted or scheduled.
 */
package app.splash.flow;

import com.belriria.classroom.splash.SplashActivity;

public final class SplashRetryRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRetryRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // No reset-password token: the landing screen opens.
        this.activity.navigateAfterReset(null);
    }
}
