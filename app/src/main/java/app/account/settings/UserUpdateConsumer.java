/*
 * Handles a User result for the avatar dialog. It first shows the delete control and stops the
 * dialog button's spinner. A non-null user then closes the dialog and replaces the presenter's
 * user, while null leaves the dialog open and marks the password field as incorrect.
 */
package app.account.settings;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.classroom.view.custom.input.InputWithError;
import com.belriria.network.entities.User;

import app.ui.dialog.BaseDialog;
import io.reactivex.functions.Consumer;

public final class UserUpdateConsumer<T> implements Consumer {
    public final ProfileSettingsPresenter presenter;

    public UserUpdateConsumer(ProfileSettingsPresenter profileSettingsPresenter) {
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public void accept(Object obj) {
        User user = (User) obj;
        try {
            this.presenter.view.setDeleteVisible(true);
            BaseDialog baseDialog = this.presenter.avatarDialog;
            if (baseDialog != null) {
                baseDialog.setCustomButtonLoading(false);
            }
            if (user != null) {
                BaseDialog baseDialog2 = this.presenter.avatarDialog;
                if (baseDialog2 != null) {
                    baseDialog2.dialog.dismiss();
                }
                this.presenter.user = user;
                // Returning here skips the incorrect-password message below, which applies only to
                // a null user.
                return;
            }
            InputWithError inputWithError = this.presenter.passwordInput;
            if (inputWithError != null) {
                inputWithError.showStatusMessage(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.incorrect_password), null);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from any step is printed rather than passed on.
            e.printStackTrace();
        }
    }
}
