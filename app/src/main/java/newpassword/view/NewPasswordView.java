/*
 * Declares what a new-password screen offers: a loading toggle, a button from a builder plus a
 * click listener, password and input text reads, error or status display, and text and input
 * callbacks.
 */
package newpassword.view;

import android.view.View;

import com.belriria.classroom.model.inputwitherror.InputStatus;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NewPasswordView extends ActivityHost {

    void setLoading(boolean loading);

    void addButton(ButtonBuilder buttonBuilder);

    String getPassword();

    /**
     * Unlike the other views here, the error takes only a message and no description.
     */
    void showInputError(InputStatus status, String message);

    String getInputText();

    void setTextChangeListener(Function1<? super String, Unit> textChangeListener);

    void setInputChangeListener(Function1<? super String, Unit> callback);

    void showInputStatus(InputStatus status, String message);

    void setButtonClickListener(View.OnClickListener clickListener);

}
