/*
 * Leaves the screen after a deletion: starts SplashActivity with isLogoutOrDeleteAccount set to
 * true, then finishes the host activity. DeleteResultConsumer posts it to the main looper.
 */
package app.account.settings;

import android.app.Activity;
import android.content.Intent;

import com.belriria.classroom.splash.SplashActivity;

public final class LogoutRedirectRunnable implements Runnable {
    public final DeleteResultConsumer consumer;

    public LogoutRedirectRunnable(DeleteResultConsumer deleteResultConsumer) {
        this.consumer = deleteResultConsumer;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.consumer.presenter.view.getHostActivity(), SplashActivity.class);
        intent.putExtra("isLogoutOrDeleteAccount", true);
        Activity activity = this.consumer.presenter.view.getHostActivity();
        activity.startActivity(intent);
        activity.finish();
    }
}
