/*
 * Ends the finish request: a non-null user starts the dashboard and finishes the host activity, so
 * back does not return here, and loading is then cleared.
 */
package app.teacher.accountcreated;

import android.app.Activity;
import android.content.Intent;

import com.belriria.classroom.profile.DashboardActivity;

import io.reactivex.functions.Consumer;

/**
 * Receives the request outcome, where null means failure because ErrorConsumer passes null.
 */
public final class UserCreatedConsumer<T> implements Consumer {

    public final AccountCreatedPresenter presenter;

    public UserCreatedConsumer(AccountCreatedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object user) {
        if (user != null) {
            try {
                Activity activity = this.presenter.view.getHostActivity();
                activity.startActivity(new Intent(activity, DashboardActivity.class));
                activity.finish();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Runs for both success and failure.
        this.presenter.view.setLoading(false);
    }
}
