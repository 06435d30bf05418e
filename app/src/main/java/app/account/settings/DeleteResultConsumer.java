/*
 * Reacts to the outcome of account deletion: true sends the user back to the splash screen and
 * false shows a short toast. An IllegalStateException in either branch is printed.
 */
package app.account.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belriria.classroom.R;

import io.reactivex.functions.Consumer;

public final class DeleteResultConsumer<T> implements Consumer {
    public final ProfileSettingsPresenter presenter;

    public DeleteResultConsumer(ProfileSettingsPresenter profileSettingsPresenter) {
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public void accept(Object obj) {
        // Expects a non-null Boolean; unboxing a null throws NullPointerException, which the catch
        // below does not cover.
        Boolean isDeleted = (Boolean) obj;
        try {
            if (isDeleted) {
                // The redirect is posted to the main looper, so it runs after the current callback
                // returns.
                new Handler(Looper.getMainLooper()).post(new LogoutRedirectRunnable(this));
            } else {
                Context activity = this.presenter.view.getHostActivity();
                Toast.makeText(activity, activity.getResources().getString(R.string.user_delete_is_not_success), 0).show();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
