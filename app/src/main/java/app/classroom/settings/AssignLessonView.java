/*
 * Setters and show calls push screen state and dialogs into the implementation, while the six
 * Boolean getters, the input field and getCurrentTitle read what the user entered. The default
 * methods at the end are aliases over the abstract members, so an implementation needs to supply
 * only the abstract ones. Two aliases share setVisible, and the six input aliases map onto
 * switches whose names differ from their own.
 */
package app.classroom.settings;

import android.view.View;

import com.belriria.classroom.model.language.Language;
import com.belriria.classroom.view.custom.input.InputWithError;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import app.ui.textfield.TextFieldColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The classroom settings screen (ClassroomSettingsFragment) as ClassroomSettingsPresenter and its
 * handlers drive it: the six setting switches, the link rows, the name field, the code and invite
 * link fields, the sample-task language, the toolbar and the action buttons.
 */
public interface AssignLessonView extends ActivityHost {

    // The fragment's own host activity, context and resources.
    androidx.fragment.app.FragmentActivity getActivity();

    android.content.Context getContext();

    android.content.res.Resources getResources();

    /**
     * The six switches are positional, in this order: invite students, activity progress, emails,
     * push, aggregate student data, students communication; swapping two booleans flips the wrong
     * switches with no compile error.
     */
    void setMenuOptions(boolean isInviteStudentsEnabled, boolean isActivityProgressEnabled, boolean isClassroomEmailsEnabled,
            boolean isClassroomPushEnabled, boolean isAggregateStudentDataEnabled, boolean isStudentsCommunicationEnabled);

    /**
     * Boxed Boolean, like the five getters below, so an implementation may return null and callers
     * that unbox must handle it.
     */
    Boolean isAggregateStudentDataEnabled();

    Boolean isClassroomPushEnabled();

    Boolean isClassroomEmailsEnabled();

    Boolean isActivityProgressEnabled();

    Boolean isInviteStudentsEnabled();

    Boolean isStudentsCommunicationEnabled();

    /**
     * Takes the six flags in the same order as setMenuOptions.
     */
    void setToolbarOptions(boolean isInviteStudentsEnabled, boolean isActivityProgressEnabled, boolean isClassroomEmailsEnabled,
            boolean isClassroomPushEnabled, boolean isAggregateStudentDataEnabled, boolean isStudentsCommunicationEnabled);

    void setRefreshing(boolean isRefreshing);

    void setBadgeVisible(boolean isVisible);

    void setEmptyStateVisible(boolean isEmpty);

    void setSwipeEnabled(boolean swipeAble);

    void setListEnabled(boolean isListVisible);

    void setProgressVisible(boolean isProgressEnabled);

    void setHeaderVisible(boolean isHeaderVisible);

    void setSubmitEnabled(boolean isSubMitEnabled);

    /**
     * setSaveEnabled and setLanguageChanged both route here, so whatever setVisible does in the
     * implementation is also the save action.
     */
    void setVisible(boolean isVisible);

    void setFooterButton(ButtonBuilder buttonModel);

    void setBottomButton(ButtonBuilder buttonModel);

    void setPositiveClickListener(View.OnClickListener clickListener);

    void setNegativeClickListener(View.OnClickListener clickListener);

    void setCancelClickListener(View.OnClickListener clickListener);

    void setDividerVisible(boolean isVisible);

    String getCurrentTitle();

    /**
     * The callback gets the new text and returns Unit, so a Java lambda passed here must return
     * Unit.INSTANCE.
     */
    void setTextChangeListener(Function1<? super String, Unit> callback);

    InputWithError getInputField();

    void showMessage(String name);

    /**
     * Dialogs here come in two shapes: a View.OnClickListener for the root, or a Function1 taking
     * a Boolean plus two trailing flags.
     */
    void showInfoDialog(String title, String content, boolean isVisible, View.OnClickListener rootClickListener);

    void showPromptDialog(String title, String content, boolean isVisible, Function1<? super Boolean, Unit> rootClickListener,
            boolean startIconTint, boolean isChecked);

    void showLessonDialog(String title, boolean showBack, boolean showTitleIcon, boolean showDivider, int backIcon,
            View.OnClickListener startIconAction, boolean showSubtitle, boolean showEndButton, String endText,
            View.OnClickListener endTextButtonAction, int settingsIcon, boolean showSubtitleDrawable);

    void showWarningDialog(String title, String content, boolean isVisible, View.OnClickListener rootClickListener);

    void showSaveDialog(String title, String content, boolean isVisible, Function1<? super Boolean, Unit> rootClickListener,
            boolean startIconTint, boolean isChecked);

    void showSuccessDialog(String title, String content, boolean isVisible, View.OnClickListener rootClickListener);

    void showTextPrompt(String title, String content, boolean isVisible, Function1<? super Boolean, Unit> rootClickListener,
            boolean startIconTint, boolean isChecked);

    void showConfirmDialog(String title, String content, boolean isVisible, Function1<? super Boolean, Unit> rootClickListener,
            boolean startIconTint, boolean isChecked);

    void showDeleteDialog(String title, String content, boolean isVisible, View.OnClickListener rootClickListener);

    void showOptionDialog(String title, String content, boolean isSucceed, View.OnClickListener rootClickListener);

    void showInputDialog(String title, String content, boolean isVisible, Function1<? super Boolean, Unit> rootClickListener,
            boolean startIconTint, boolean isChecked);

    void showCheckDialog(String title, String content, boolean isVisible, Function1<? super Boolean, Unit> rootClickListener,
            boolean startIconTint, boolean isChecked);

    /**
     * Label and hint each come as a String and as a boxed Integer resource id, so either form may
     * be passed as null.
     */
    void showEditAssignment(String label, Integer labelResId, String hint, Integer hintResId, boolean isLabelEnable,
            TextFieldColor style, boolean showMaxLength, String helperText);

    void showAssignmentDialog(String label, Integer labelResId, String hint, Integer hintResId, boolean isLabelEnable,
            TextFieldColor style, boolean showMaxLength, String helperText);

    void showActionDialog(String title, String content, boolean isVisible, View.OnClickListener rootClickListener);

    void showRetryDialog(String title, String content, boolean isVisible, View.OnClickListener rootClickListener);

    /**
     * selectLanguage receives the picked Language and must return Unit.
     */
    void showLanguagePicker(String editText, Function1<? super Language, Unit> selectLanguage);

    // The names the presenter and its handlers use for the members above.
    default void setSaveEnabled(boolean enabled) { setVisible(enabled); }

    /**
     * Shares setVisible with setSaveEnabled, so setLanguageChanged(false) has the same effect as
     * setSaveEnabled(false), and whichever runs last decides.
     */
    default void setLanguageChanged(boolean changed) { setVisible(changed); }

    /**
     * Another name for getInputField; both reach the same InputWithError.
     */
    default InputWithError getClassroomNameInput() { return getInputField(); }

    /**
     * The classroom name as reported by getCurrentTitle.
     */
    default String getNameInput() { return getCurrentTitle(); }

    /**
     * Leaderboard maps to the invite-students switch, the first flag of setMenuOptions.
     */
    default Boolean getLeaderboardInput() { return isInviteStudentsEnabled(); }

    /**
     * Result maps to activity progress, the second flag.
     */
    default Boolean getResultInput() { return isActivityProgressEnabled(); }

    /**
     * Emails, the third flag.
     */
    default Boolean getEmailInput() { return isClassroomEmailsEnabled(); }

    /**
     * Push, the fourth flag.
     */
    default Boolean getPushInput() { return isClassroomPushEnabled(); }

    /**
     * Message maps to students communication, the sixth flag.
     */
    default Boolean getMessageInput() { return isStudentsCommunicationEnabled(); }

    /**
     * Aggregate student data, the fifth flag.
     */
    default Boolean getAggregateStudentDataInput() { return isAggregateStudentDataEnabled(); }
}
