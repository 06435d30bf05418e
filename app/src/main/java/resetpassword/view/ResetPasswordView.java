/*
 * Declares what the reset-password presenter needs from its screen: the entered email, error
 * display, a button, a debounced text watcher set through showMessage, and a button click
 * listener.
 */
package resetpassword.view;

import android.view.View;

import com.belriria.classroom.model.inputwitherror.InputStatus;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import app.ui.text.DebouncedTextWatcher;

public interface ResetPasswordView extends ActivityHost {

    String getEmail();

    /**
     * The callers shown pass null for whichever of message and description they leave unused.
     */
    void showInputError(InputStatus status, String message, String description);

    void addButton(ButtonBuilder buttonBuilder);

    void showMessage(DebouncedTextWatcher textWatcher);

    void setButtonClickListener(View.OnClickListener clickListener);

}
