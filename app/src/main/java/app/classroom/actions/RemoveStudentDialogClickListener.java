/*
 * Handles the "remove student" option. It builds a confirmation dialog with the remove question as
 * its title and a message that names the student, shows the dialog and then closes the options
 * popup. The positive "keep" button is wired to StudentChatDismissListener and the negative
 * "remove" button, styled red, to RemoveStudentClickListener. The dialog is stored in the
 * activity's downloadDialog field, the same field OpenPdfClickListener later dismisses.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.PopupWindow;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.network.entities.ClassroomStudent;

public final class RemoveStudentDialogClickListener implements View.OnClickListener {
    public final StudentActivity activity;

    @Override
    public final void onClick(View view) {
        DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0, 0, false, null, -1);
        builder.dialogWidthMultiplier = 0.82d;
        builder.title = this.activity.getString(R.string.remove_from_classroom_question);
        builder.titleTextAppearance = R.style.RobotoMedium20BlackGray;
        StudentActivity studentActivity = this.activity;
        Object[] objArr = new Object[1];
        ClassroomStudent classroomStudent = studentActivity.classroomStudent;
        // This is the message string's single format argument, and it is null when the activity
        // has no classroom student.
        objArr[0] = classroomStudent != null ? classroomStudent.getName() : null;
        builder.message = studentActivity.getString(R.string.remove_from_classroom_message, objArr);
        builder.messageTextAppearance = R.style.RobotoRegular16MiddleGray;
        builder.useCloseIcon = false;
        builder.usePositiveNegativeButtons = true;
        builder.positiveButtonIsEnable = true;
        builder.positiveButtonText = this.activity.getString(R.string.keep);
        builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
        StudentActivity studentActivity2 = this.activity;
        // The throw-null checks stop with a NullPointerException if the activity field is null,
        // before the button actions are created.
        if (studentActivity2 == null) {
            throw null;
        }
        builder.positiveButtonAction = new StudentChatDismissListener(studentActivity2);
        builder.negativeButtonText = this.activity.getString(R.string.remove);
        builder.negativeButtonTextAppearance = R.style.RobotoMedium14Red;
        StudentActivity studentActivity3 = this.activity;
        if (studentActivity3 == null) {
            throw null;
        }
        builder.negativeButtonAction = new RemoveStudentClickListener(studentActivity3);
        // getDimension returns pixels as a float, and roundToInt rounds it for the button row's
        // top margin, so 31.5 becomes 32.
        builder.setPositiveNegativeButtonContainerMarginTop(kotlin.math.MathKt.roundToInt(this.activity.getResources().getDimension(R.dimen._21sdp)));
        DialogConfig build = builder.build();
        StudentActivity studentActivity4 = this.activity;
        // This replaces any dialog already held in downloadDialog.
        studentActivity4.downloadDialog = new BaseDialog(studentActivity4, build, false, 4);
        BaseDialog baseDialog = this.activity.downloadDialog;
        if (baseDialog != null) {
            baseDialog.dialog.show();
        }
        // The popup is closed after the dialog is shown, so the dialog takes the screen's focus.
        PopupWindow popupWindow = this.activity.optionsPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public RemoveStudentDialogClickListener(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }
}
