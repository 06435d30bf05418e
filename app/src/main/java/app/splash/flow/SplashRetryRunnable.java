package app.splash.flow;

import com.belriria.classroom.splash.SplashActivity;

public final class SplashRetryRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRetryRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mask 1 makes retryLogin use its default first argument, not the null.
        SplashActivity.retryLogin$default(this.activity, null, 1);
    }
}
