/*
 * Closes the student activity's download dialog when clicked. If the activity has no download
 * dialog at that moment, the click does nothing.
 */
package app.classroom.actions;

import android.view.View;

import app.ui.dialog.BaseDialog;
import com.belriria.classroom.classrooms.StudentActivity;

public final class DismissClickListener implements  View.OnClickListener {

    public final StudentActivity activity;

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = activity.downloadDialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
    }

	public DismissClickListener(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }

}
