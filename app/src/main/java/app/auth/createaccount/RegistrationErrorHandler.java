/*
 * Handles a failed email registration on the create-account screen. SubmitClickListener passes it
 * to LoginErrorConsumer as the error callback. It picks one field message by the error type's
 * ordinal, sets that message as an ERROR status on the email or password field, and then calls
 * setButtonEnabled(false) to undo the true value set when the form was submitted.
 */
package app.auth.createaccount;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.network.entities.response.error.ApiErrorResponse;
import com.belriria.network.entities.response.error.ApiErrorType;

import io.reactivex.functions.Consumer;

/**
 * Maps a registration error onto a field message. The cast assumes the error is an
 * ApiErrorResponse.
 */
public final class RegistrationErrorHandler<T> implements Consumer {
    /**
     * Gives access to the view whose field statuses and button this handler changes.
     */
    public final CreateAccountPresenterImpl presenter;

    @Override
    public void accept(Object error) {
        // The cast is outside the try, so the catch below only covers IllegalStateException from
        // the view calls.
        ApiErrorResponse response = (ApiErrorResponse) error;
        try {
            ApiErrorType type = response.getType();
            if (type != null) {
                // Cases are ApiErrorType ordinals
                switch (type.ordinal()) {
                    // Ordinal 0 is the only case that marks the email field, using
                    // email_address_not_valid.
                    case 0:
                        presenter.view.setNewPasswordStatus(InputStatus.ERROR,
                                presenter.view.getHostActivity().getResources().getString(R.string.email_address_not_valid));
                        break;
                    // Ordinals 3 to 7 all mark the password field, each with its own message. For
                    // example, ordinal 5 shows password_validation_error_digits.
                    case 3:
                        presenter.view.setOldPasswordStatus(InputStatus.ERROR,
                                presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_min));
                        break;
                    case 4:
                        presenter.view.setOldPasswordStatus(InputStatus.ERROR,
                                presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_max));
                        break;
                    case 5:
                        presenter.view.setOldPasswordStatus(InputStatus.ERROR,
                                presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_digits));
                        break;
                    case 6:
                        presenter.view.setOldPasswordStatus(InputStatus.ERROR,
                                presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_lowercase));
                        break;
                    case 7:
                        presenter.view.setOldPasswordStatus(InputStatus.ERROR,
                                presenter.view.getHostActivity().getResources().getString(R.string.password_validation_error_spaces));
                        break;
                    // Ordinals 1 and 2, and any ordinal above 7, set no field message, but the
                    // button call after the switch still runs.
                    default:
                        break;
                }
            }
            // Loading is cleared on every path, including a null type, unless a view call throws
            // IllegalStateException first. In that case the exception is printed and loading stays
            // on.
            presenter.view.setButtonEnabled(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the presenter for later accept calls and reads nothing from it here.
     */
    public RegistrationErrorHandler(CreateAccountPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
