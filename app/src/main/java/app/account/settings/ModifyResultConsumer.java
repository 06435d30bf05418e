/*
 * Turns the Boolean result of a profile update into navigation: true leaves the screen via
 * onBackPressed, false shows a short failure toast, and null does nothing. ForwardSuccessConsumer
 * supplies true, and SaveUserErrorConsumer supplies false for non-HTTP errors.
 */
package app.account.settings;

import android.content.Context;
import android.widget.Toast;

import com.belriria.classroom.R;

import io.reactivex.functions.Consumer;

public final class ModifyResultConsumer<T> implements Consumer {
    public final ProfileSettingsPresenter presenter;

    public ModifyResultConsumer(ProfileSettingsPresenter profileSettingsPresenter) {
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        try {
            if (bool != null) {
                boolean booleanValue = bool.booleanValue();
                if (booleanValue) {
                    this.presenter.view.getHostActivity().onBackPressed();
                } else {
                    Context activity = this.presenter.view.getHostActivity();
                    Toast.makeText(activity, activity.getResources().getString(R.string.user_modify_is_not_success), 0).show();
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from either branch is only printed, so UI work never fails
            // the result stream.
            e.printStackTrace();
        }
    }
}
