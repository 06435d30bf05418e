/*
 * Lists what a create-account view offers beyond ActivityHost: per-field state setters taking a
 * message and a flag, validity queries, submit button and click wiring, a loading toggle, a terms
 * check and a drop-down picker.
 */
package app.auth.createaccount.view;

import android.view.View;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;

import com.belriria.network.entities.DropDownItemData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CreateAccountViewContract extends ActivityHost {
    void setPasswordFieldState(String message, boolean isChecked);

    void setPasswordVisible(boolean isEnabled);

    void setNameFieldState(String message, boolean isChecked);

    boolean isPasswordValid();

    void setSubmitClickListener(View.OnClickListener onClickListener);

    boolean isNameValid();

    void setButton(ButtonBuilder button);

    void setEmailFieldState(String message, boolean isChecked);

    /**
     * onSelect receives the picked item. Its Unit return lets a Kotlin lambda be passed directly.
     */
    void showDropDown(List<? extends DropDownItemData> items, String hint, Function1<? super DropDownItemData, Unit> onSelect);

    void setConfirmFieldState(String message, boolean isChecked);

    boolean isEmailValid();

    void setLoading(boolean isLoading);

    boolean isTermsAccepted();
}
