/*
 * Re-checks the new and confirm password fields when called with false; when called with true it
 * only returns Unit. It reads newPassword and confirmPassword from the presenter, which callbacks
 * such as SetConfirmPasswordLambda keep up to date, and paints both inputs with the result.
 */
package app.account.settings;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.classroom.view.custom.input.InputWithError;

import app.ui.text.PasswordValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PasswordMatchLambda extends Lambda implements Function1 {
    public final ProfileSettingsPresenter presenter;

    public PasswordMatchLambda(ProfileSettingsPresenter profileSettingsPresenter) {
        super(1);
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument fails unboxing here, so callers must pass a Boolean.
        if (!((Boolean) obj).booleanValue()) {
            // Any validator result whose ordinal is not 4 only turns the confirm field red with no
            // text and leaves the new-password field as it is.
            if (PasswordValidator.validatePassword(this.presenter.newPassword).ordinal() != 4) {
                InputWithError inputWithError2 = this.presenter.confirmPasswordInput;
                if (inputWithError2 != null) {
                    inputWithError2.showStatusMessage(InputStatus.ERROR, null, null);
                }
            } else {
                ProfileSettingsPresenter profileSettingsPresenter = this.presenter;
                // The comparison is case-sensitive because ignoreCase is false: a new password
                // "Secret1" with a confirmation "secret1" takes the not-matching branch.
                if (StringsKt.equals(profileSettingsPresenter.newPassword, profileSettingsPresenter.confirmPassword, false)) {
                    InputWithError inputWithError3 = this.presenter.confirmPasswordInput;
                    if (inputWithError3 != null) {
                        ProfileSettingsPresenter profileSettingsPresenter2 = this.presenter;
                        String string = profileSettingsPresenter2.view.getHostActivity().getResources().getString(R.string.passwords_is_matching);
                        InputStatus inputStatus = InputStatus.CORRECT;
                        inputWithError3.showStatusMessage(inputStatus, string, null);
                    }
                    // On a match both fields turn CORRECT, each with its own message.
                    InputWithError inputWithError4 = this.presenter.newPasswordInput;
                    if (inputWithError4 != null) {
                        ProfileSettingsPresenter profileSettingsPresenter3 = this.presenter;
                        inputWithError4.showStatusMessage(InputStatus.CORRECT, profileSettingsPresenter3.view.getHostActivity().getResources().getString(R.string.new_password_is_great), null);
                    }
                } else {
                    InputWithError inputWithError5 = this.presenter.newPasswordInput;
                    if (inputWithError5 != null) {
                        inputWithError5.showStatusMessage(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.passwords_not_matching), null);
                    }
                    // The mismatch text goes on the new-password field only; the confirm field
                    // gets just the error state.
                    InputWithError inputWithError6 = this.presenter.confirmPasswordInput;
                    if (inputWithError6 != null) {
                        inputWithError6.showStatusMessage(InputStatus.ERROR, null, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
