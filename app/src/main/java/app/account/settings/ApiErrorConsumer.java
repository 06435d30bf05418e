/*
 * Handles an ApiErrorResponse from a profile request by turning its type into messages on the
 * presenter's password fields. It first stops the avatar dialog's button spinner, then branches on
 * the type's ordinal. Any IllegalStateException raised along the way is printed and swallowed, so
 * no error reaches the stream from here.
 */
package app.account.settings;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.classroom.view.custom.input.InputWithError;
import com.belriria.network.entities.response.error.ApiErrorResponse;
import com.belriria.network.entities.response.error.ApiErrorType;

import app.ui.dialog.BaseDialog;
import io.reactivex.functions.Consumer;

public final class ApiErrorConsumer<T> implements Consumer {
    public final ProfileSettingsPresenter presenter;

    public ApiErrorConsumer(ProfileSettingsPresenter profileSettingsPresenter) {
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public void accept(Object obj) {
        ApiErrorResponse apiErrorResponse = (ApiErrorResponse) obj;
        try {
            // The spinner is reset before the type is inspected, so a null or unhandled type still
            // leaves the dialog button usable again.
            BaseDialog baseDialog = this.presenter.avatarDialog;
            if (baseDialog != null) {
                baseDialog.setCustomButtonLoading(false);
            }
            ApiErrorType type = apiErrorResponse.getType();
            if (type != null) {
                int ordinal = type.ordinal();
                // Ordinal 7 falls through to the code below: it puts the spaces message on the
                // new-password field and turns the confirm field red with no text. Ordinal 8 hands
                // off to handleApiError, and ordinal 9 marks the current password as incorrect.
                // Any other ordinal does nothing more.
                if (ordinal != 7) {
                    if (ordinal != 8) {
                        if (ordinal == 9) {
                            InputWithError inputWithError = this.presenter.passwordInput;
                            if (inputWithError != null) {
                                inputWithError.showStatusMessage(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.incorrect_password), null);
                            }
                        }
                    } else {
                        ProfileSettingsPresenter.handleApiError(this.presenter);
                    }
                    return;
                }
                InputWithError inputWithError2 = this.presenter.newPasswordInput;
                if (inputWithError2 != null) {
                    inputWithError2.showStatusMessage(InputStatus.ERROR, this.presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_spaces), null);
                }
                InputWithError inputWithError3 = this.presenter.confirmPasswordInput;
                if (inputWithError3 != null) {
                    // The message is null, so the confirm field only takes the error state while
                    // the text stays on the new-password field.
                    inputWithError3.showStatusMessage(InputStatus.ERROR, null, null);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
