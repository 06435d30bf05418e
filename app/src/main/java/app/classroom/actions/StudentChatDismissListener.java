/*
 * Dismisses the student screen's download dialog when the attached view is clicked; when no dialog
 * is held, the click does nothing.
 */
package app.classroom.actions;

import android.view.View;

import com.belriria.classroom.classrooms.StudentActivity;

import app.ui.dialog.BaseDialog;

public final class StudentChatDismissListener implements View.OnClickListener {
    public final StudentActivity activity;

    public StudentChatDismissListener(final StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final BaseDialog downloadDialog = this.activity.downloadDialog;
        if (downloadDialog != null) {
            downloadDialog.dialog.dismiss();
        }
    }
}
