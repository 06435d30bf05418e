/*
 * Declares what a lesson-assignment screen offers its presenter: a header, name and description
 * fields, six toggles and a set of tappable rows, language selection, buttons and loading state.
 * Toggles report changes through Function1 callbacks and rows through View.OnClickListener. The
 * current toggle values are read back through the is...Checked methods.
 */
package app.classroom.lessons.contract;

import android.view.View;

import com.belriria.classroom.model.language.Language;
import com.belriria.classroom.view.custom.input.InputWithError;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import app.ui.textfield.TextFieldColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AssignLessonView extends ActivityHost {
    /**
     * Each toggle setup takes a title, a subtitle, an initial checked state, a callback that
     * receives the new Boolean, and enabled and visible flags. The other five toggle methods have
     * the same shape.
     */
    void setupClassroomToggle(String title, String subtitle, boolean checked,
            Function1<? super Boolean, Unit> onCheckedChange, boolean enabled, boolean visible);

    /**
     * Text and hint each come as a String and as a boxed resource id, so either can be passed as
     * null. setupDescriptionField uses the same parameter list.
     */
    void setupNameField(String text, Integer textResId, String hint, Integer hintResId, boolean editable,
            TextFieldColor color, boolean showError, String errorMessage);

    void setLoading(boolean loading);

    /**
     * The six flags follow the same order as setRowsEnabled: classroom, students, lessons,
     * teachers, notifications, privacy.
     */
    void setRowsVisibility(boolean classroomRow, boolean studentsRow, boolean lessonsRow, boolean teachersRow,
            boolean notificationsRow, boolean privacyRow);

    void setupStudentsToggle(String title, String subtitle, boolean checked,
            Function1<? super Boolean, Unit> onCheckedChange, boolean enabled, boolean visible);

    /**
     * The toggle reads return a boxed Boolean rather than a primitive.
     */
    Boolean isClassroomToggleChecked();

    void setRowsEnabled(boolean classroomRow, boolean studentsRow, boolean lessonsRow, boolean teachersRow,
            boolean notificationsRow, boolean privacyRow);

    Boolean isStudentsToggleChecked();

    Boolean isLessonsToggleChecked();

    void setOnImageClickListener(View.OnClickListener listener);

    void setOnNameChangedListener(Function1<? super String, Unit> onNameChanged);

    /**
     * The row setup methods share one shape: a title, a displayed value, an enabled flag and a
     * click listener.
     */
    void setupLanguageRow(String title, String value, boolean enabled, View.OnClickListener listener);

    /**
     * The chosen Language comes back through the callback.
     */
    void showLanguageSelector(String selected, Function1<? super Language, Unit> onLanguageSelected);

    /**
     * Besides getName and setName, the InputWithError widget itself is exposed.
     */
    InputWithError getNameInput();

    void setSaveEnabled(boolean enabled);

    /**
     * Primary and secondary buttons are described with ButtonBuilder, the same type
     * LessonsPresenter passes to showAssignButton.
     */
    void setPrimaryButton(ButtonBuilder button);

    Boolean isTeachersToggleChecked();

    void setupLevelRow(String title, String value, boolean enabled, View.OnClickListener listener);

    void setupCodeRow(String title, String value, boolean enabled, View.OnClickListener listener);

    void setupTeachersRow(String title, String value, boolean enabled, View.OnClickListener listener);

    void setImageVisible(boolean visible);

    Boolean isNotificationsToggleChecked();

    void setupDescriptionField(String text, Integer textResId, String hint, Integer hintResId, boolean editable,
            TextFieldColor color, boolean showError, String errorMessage);

    void setDeleteVisible(boolean visible);

    String getName();

    void setupLessonsToggle(String title, String subtitle, boolean checked,
            Function1<? super Boolean, Unit> onCheckedChange, boolean enabled, boolean visible);

    void setOnSaveClickListener(View.OnClickListener listener);

    void setOnBackClickListener(View.OnClickListener listener);

    void setName(String name);

    void setupStudentsRow(String title, String value, boolean enabled, View.OnClickListener listener);

    void setupTeachersToggle(String title, String subtitle, boolean checked,
            Function1<? super Boolean, Unit> onCheckedChange, boolean enabled, boolean visible);

    void setupLessonsRow(String title, String value, boolean enabled, View.OnClickListener listener);

    void setLanguageEnabled(boolean enabled);

    void setCodeVisible(boolean visible);

    void setHeaderVisible(boolean visible);

    void setupNotificationsToggle(String title, String subtitle, boolean checked,
            Function1<? super Boolean, Unit> onCheckedChange, boolean enabled, boolean visible);

    void setupPrivacyToggle(String title, String subtitle, boolean checked,
            Function1<? super Boolean, Unit> onCheckedChange, boolean enabled, boolean visible);

    void setKeyboardVisible(boolean visible);

    void setEditable(boolean editable);

    void setSecondaryButton(ButtonBuilder button);

    void setProgressVisible(boolean visible);

    void setupDeleteRow(String title, String value, boolean enabled, View.OnClickListener listener);

    /**
     * Twelve parameters set the title, image, edit and badge flags, an action with text, icon and
     * listener, and a divider.
     */
    void setupHeader(String title, boolean showImage, boolean showEdit, boolean showBadge, int imageResId,
            View.OnClickListener imageClickListener, boolean showAction, boolean actionEnabled,
            String actionText, View.OnClickListener actionClickListener, int actionIconResId, boolean showDivider);

    Boolean isPrivacyToggleChecked();
}
