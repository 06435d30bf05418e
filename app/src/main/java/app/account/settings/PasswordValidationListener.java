/*
 * Maps a PasswordValidator result to a single status message on the presenter's newPasswordInput,
 * choosing one of six resource strings by the result's ordinal. The text comes from the view's
 * host activity resources, so that activity must be reachable whenever the listener is invoked
 * with false.
 */
package app.account.settings;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.classroom.view.custom.input.InputWithError;

import app.ui.text.PasswordValidator;

/**
 * Runs only when it receives false. It validates the presenter's pendingEmail and shows the result
 * on newPasswordInput.
 */
public final class PasswordValidationListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The listener only reads from the presenter: pendingEmail, newPasswordInput and view. It
     * writes nothing back.
     */
    public final ProfileSettingsPresenter presenter;

    public PasswordValidationListener(ProfileSettingsPresenter profileSettingsPresenter) {
        // The value 1 is the function's arity and matches the single parameter of Function1.
        super(1);
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is unboxed without a null check, so null throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        if (!((Boolean) obj).booleanValue()) {
            ProfileSettingsPresenter profileSettingsPresenter = this.presenter;
            // Ordinal 4 is the only result shown as CORRECT. Ordinals 0–3 and 5 show their
            // matching error text, and any other ordinal shows nothing.
            int ordinal = PasswordValidator.validatePassword(profileSettingsPresenter.pendingEmail).ordinal();
            // Each branch reads newPasswordInput again and null-checks it on its own. The branches
            // differ only in the status and the string resource they pass.
            if (ordinal == 0) {
                InputWithError inputWithError = profileSettingsPresenter.newPasswordInput;
                // If the input is null, the status is skipped without any error being raised.
                if (inputWithError != null) {
                    // The third showStatusMessage argument is always null in every branch.
                    inputWithError.showStatusMessage(InputStatus.ERROR,
                            profileSettingsPresenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_min), null);
                }
            } else if (ordinal == 1) {
                InputWithError inputWithError2 = profileSettingsPresenter.newPasswordInput;
                if (inputWithError2 != null) {
                    inputWithError2.showStatusMessage(InputStatus.ERROR,
                            profileSettingsPresenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_max), null);
                }
            } else if (ordinal == 2) {
                InputWithError inputWithError3 = profileSettingsPresenter.newPasswordInput;
                if (inputWithError3 != null) {
                    inputWithError3.showStatusMessage(InputStatus.ERROR,
                            profileSettingsPresenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_digits), null);
                }
            } else if (ordinal == 3) {
                InputWithError inputWithError4 = profileSettingsPresenter.newPasswordInput;
                if (inputWithError4 != null) {
                    inputWithError4.showStatusMessage(InputStatus.ERROR,
                            profileSettingsPresenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_lowercase), null);
                }
            } else if (ordinal == 4) {
                // For example, a validator result with ordinal 4 reaches this branch and shows the
                // looks_good text, while ordinal 6 or higher falls through every test.
                InputWithError inputWithError5 = profileSettingsPresenter.newPasswordInput;
                if (inputWithError5 != null) {
                    inputWithError5.showStatusMessage(InputStatus.CORRECT,
                            profileSettingsPresenter.view.getHostActivity().getResources().getString(R.string.looks_good), null);
                }
            } else if (ordinal == 5) {
                InputWithError inputWithError6 = profileSettingsPresenter.newPasswordInput;
                if (inputWithError6 != null) {
                    inputWithError6.showStatusMessage(InputStatus.ERROR,
                            profileSettingsPresenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_spaces), null);
                }
            }
        }
        // Unit is returned in every case, including a true argument and an unmatched ordinal.
        return kotlin.Unit.INSTANCE;
    }
}
