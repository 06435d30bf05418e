/*
 * View contract for a screen with three password inputs. The caller reads the old, new and
 * confirmation values, registers text-change callbacks, sets a status and message on each input,
 * and drives progress, toasts, errors, the button and back navigation.
 */
package app.changepassword.view;

import android.widget.TextView;

import com.belriria.classroom.model.inputwitherror.InputStatus;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The create-account screen (CreateAccountFragment) as CreateAccountPresenterImpl drives it. The
 * member names pair the screen's three inputs as old password = password, new password = email and
 * confirmation = name.
 */
public interface ChangePasswordView extends ActivityHost {

    String getOldPassword();

    void setOldPassword(String password);

    String getNewPassword();

    String getConfirmPassword();

    void showToast(String message);

    void showError(String message);

    /**
     * Each callback receives the input's text as a String and returns Unit, so it yields no value
     * back to the view.
     */
    void setOnNewPasswordChanged(Function1<? super String, Unit> callback);

    void setOnPasswordChanged(Function1<? super String, Unit> callback);

    void setOnConfirmChanged(Function1<? super String, Unit> callback);

    void showProgress();

    void navigateBack();

    void hideLoading();

    /**
     * Each input has its own status setter, which pairs an InputStatus with a message string.
     */
    void setOldPasswordStatus(InputStatus status, String message);

    void setNewPasswordStatus(InputStatus status, String message);

    void setConfirmStatus(InputStatus status, String message);

    void bindCreateAccountButton(ButtonBuilder builder);

    void setButtonEnabled(boolean enabled);

    TextView getNewPasswordView();

    TextView getConfirmView();
}
