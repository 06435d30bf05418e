/*
 * Turns an API error from email validation into an error message on the profile settings email
 * input. It reads the error type and picks a string resource by the type's ordinal. It then passes
 * InputStatus.ERROR and that text to the presenter's view through showInputStatus. As an RxJava
 * Consumer it is meant to be subscribed as a callback.
 */
package app.account.settings;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.network.entities.response.error.ApiErrorResponse;
import com.belriria.network.entities.response.error.ApiErrorType;

import app.profile.settings.view.ProfileSettingsView;

public final class EmailValidationErrorHandler<T> implements io.reactivex.functions.Consumer<ApiErrorResponse> {
    /**
     * The view is read from the presenter on each call, not kept here, so it always reflects the
     * presenter's current view.
     */
    public final ProfileSettingsPresenter presenter;

    @Override
    public final void accept(ApiErrorResponse apiErrorResponse) {
        String string;
        ProfileSettingsView view;
        InputStatus inputStatus;
        ProfileSettingsPresenter profileSettingsPresenter = this.presenter;
        try {
            ApiErrorType type = apiErrorResponse.getType();
            // A response without a type is a no-op.
            if (type != null) {
                // ordinal 0: invalid address, ordinal 2: address already taken, others are ignored
                int ordinal = type.ordinal();
                // The mapping follows ApiErrorType declaration order, so reordering that enum's
                // constants changes which message appears.
                if (ordinal != 0) {
                    if (ordinal != 2) {
                        return;
                    }
                    view = profileSettingsPresenter.view;
                    inputStatus = InputStatus.ERROR;
                    // The text comes from the host activity's resources, so the view must still
                    // have a host activity when the error arrives.
                    string = profileSettingsPresenter.view.getHostActivity().getResources().getString(R.string.email_address_is_already_taken);
                } else {
                    view = profileSettingsPresenter.view;
                    inputStatus = InputStatus.ERROR;
                    string = profileSettingsPresenter.view.getHostActivity().getResources().getString(R.string.email_address_not_valid);
                }
                view.showInputStatus(inputStatus, string);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the lookup or display is only logged and the error is
            // dropped.
            e.printStackTrace();
        }
    }

    public EmailValidationErrorHandler(ProfileSettingsPresenter profileSettingsPresenter) {
        this.presenter = profileSettingsPresenter;
    }
}
