/*
 * Declares what the profile settings screen must offer its presenter. That covers reading typed
 * name, email and password, switching sections and controls on or off, and taking click listeners.
 * It also covers showing messages, input statuses, password guidance and a language choice. It
 * extends ActivityHost; the email error handler reaches string resources through getHostActivity
 * before calling showInputStatus. showProfileImage is the only member with a body.
 */
package app.profile.settings.view;

import android.view.View;

import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.classroom.model.language.Language;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import app.ui.text.DebouncedTextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ProfileSettingsView extends ActivityHost {
    /** The activity hosting the screen (the fragment's own getActivity). */
    androidx.fragment.app.FragmentActivity getActivity();

    /** The name typed in the user name input. */
    String getUserName();

    /** Shows the profile picture from the URL; the presenter calls the same step showInfoMessage. */
    default void showProfileImage(String imageUrl, int placeholderRes) {
        showInfoMessage(imageUrl, placeholderRes);
    }

    /** Shows or hides the weak-password warning for the password being typed. */
    void showWeakPasswordWarningMessage(String password);

    void setTitle(String string);

    void setOnBackClickListener(View.OnClickListener onClickListener);

    /**
     * Sets every section in one call; several booleans sit side by side, so swapped arguments
     * still compile but switch the wrong sections. Labels come both as ints and as Strings, and
     * argument order must match the parameter names.
     */
    void configureSections(String emailValue, boolean emailVisible, boolean passwordVisible, boolean languageVisible, int changeButtonString,
                           View.OnClickListener onChangeClick, boolean logoutVisible, boolean profileVisible,
                           String deleteAccountString, View.OnClickListener onLogoutClick, int logoutString,
                           boolean deleteAccountVisible);

    void setLogoutVisible(boolean visible);

    void setDeleteVisible(boolean visible);

    /**
     * Takes both a String and an int label plus a listener and a visibility flag; implementers
     * decide how the two labels combine.
     */
    void showActionButton(String string, int stringRes, View.OnClickListener onClickListener, boolean visible);


    void setOnSaveClickListener(View.OnClickListener clickListener);

    void setOnLogoutClickListener(View.OnClickListener clickListener);

    /**
     * Two separate delete listener setters exist, so an implementation must handle both.
     */
    void setOnDeleteClickListener(View.OnClickListener onDeleteAccountClick);

    /** The delete-account control. */
    void setOnDeleteAccountClickListener(View.OnClickListener onDeleteAccountClick);

    void setSaveEnabled(boolean enable);

    void setEmailEnabled(boolean enable);

    void setPasswordVisible(boolean visible);

    void setLanguageEnabled(boolean enable);

    void setProgressVisible(boolean visible);

    String getEmail();

    String getPassword();

    void showInfoMessage(String string, int stringRes);

    void setEmailText(String string);

    /**
     * The email error handler calls this with InputStatus.ERROR and an already resolved message
     * string.
     */
    void showInputStatus(InputStatus inputStatus, String string);

    void showPasswordRequirements(DebouncedTextWatcher owner);

    void setPasswordStrength(DebouncedTextWatcher requirements);

    void showStatusHint(InputStatus inputStatus, String hint);

    /**
     * The callback is typed Function1<? super Language, Unit>, so it accepts a lambda taking a
     * Language or any supertype.
     */
    void showLanguagePicker(String languageCode, kotlin.jvm.functions.Function1<? super Language, kotlin.Unit> onLanguageSelected);

    void showLanguageOptions(ButtonBuilder buttonBuilder);
}
