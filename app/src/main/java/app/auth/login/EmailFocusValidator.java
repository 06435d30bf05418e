/*
 * Focus-change callback for the login email field. When focus is lost, it checks the view's text
 * and shows an error or a success status with a localized message; gaining focus does nothing. The
 * same empty, malformed and valid check also runs in LoginClickListener's submit path.
 */
package app.auth.login;

import android.content.res.Resources;
import android.util.Patterns;

import feedback.view.FeedbackView;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmailFocusValidator extends Lambda implements Function1 {
    public final LoginPresenter presenter;

    @Override
    public Object invoke(Object hasFocus) {
        // The argument is the boxed new focus state, and it is unboxed directly, so a null
        // argument would throw.
        if (!(Boolean) hasFocus) {
            String email = presenter.view.getText();
            FeedbackView view;
            InputStatus status;
            Resources resources;
            int messageRes;
            // The ternary yields 1 for null or empty text, so this branch is the missing-email
            // case; for example, "" shows the enter-email error.
            if ((email != null && email.length() != 0 ? 0 : 1) != 0) {
                view = presenter.view;
                status = InputStatus.ERROR;
                resources = view.getContext().getResources();
                messageRes = R.string.enter_email;
            } else {
                String emailText = presenter.view.getText();
                // The text is read again here; String.valueOf turns a null into "null", which the
                // email pattern rejects.
                if (!Patterns.EMAIL_ADDRESS.matcher(String.valueOf(emailText)).matches()) {
                    view = presenter.view;
                    status = InputStatus.ERROR;
                    resources = view.getContext().getResources();
                    messageRes = R.string.email_address_not_valid;
                } else {
                    view = presenter.view;
                    status = InputStatus.CORRECT;
                    resources = view.getContext().getResources();
                    messageRes = R.string.looks_good;
                }
            }
            // All three branches end in this one call, so a valid address also shows a CORRECT
            // status with a positive message rather than clearing the field's state.
            view.showInputError(status, resources.getString(messageRes), null);
        }
        return Unit.INSTANCE;
    }

    public EmailFocusValidator(LoginPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
