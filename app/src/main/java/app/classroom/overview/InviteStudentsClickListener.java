/*
 * Opens the student invitation screen. A click first dismisses the invite dialog held in the
 * presenter's userCache, if any. It then starts InviteStudentsParentActivity for result with
 * request code 204, passing the current classroom id in an InviteStudentWrapper.
 */
package app.classroom.overview;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.classrooms.InviteStudentsParentActivity;
import com.belriria.classroom.model.wrapper.InviteStudentWrapper;
import com.belriria.network.entities.Classroom;
import app.classroom.dialog.InviteStudentsDialog;

public final class InviteStudentsClickListener implements View.OnClickListener {
    public final ClassroomOverviewPresenter presenter;

    public InviteStudentsClickListener(ClassroomOverviewPresenter classroomOverviewPresenter) {
        this.presenter = classroomOverviewPresenter;
    }

    @Override
    public final void onClick(View view) {
        InviteStudentsDialog inviteStudentsDialog = this.presenter.userCache;
        if (inviteStudentsDialog != null) {
            // The dialog is closed before the new screen opens; with no dialog stored, the click
            // only navigates.
            inviteStudentsDialog.dialog.dismiss();
        }
        androidx.appcompat.app.AppCompatActivity context = this.presenter.view.getHostActivity();
        Intent intent = new Intent(context, InviteStudentsParentActivity.class);
        androidx.appcompat.app.AppCompatActivity activity = this.presenter.view.getHostActivity();
        String str = null;
        if (!(activity instanceof ClassroomActivity)) {
            activity = null;
        }
        ClassroomActivity classroomActivity = (ClassroomActivity) activity;
        // The id stays null when the host is not a ClassroomActivity or has no classroom yet; the
        // wrapper is still sent with that null.
        if (classroomActivity != null) {
            Classroom classroom = classroomActivity.classroom;
            if (classroom != null) {
                str = classroom.getId();
            }
        }
        intent.putExtra("inviteStudents", new InviteStudentWrapper(str));
        // Request code 204 is shared with the student detail launcher, so the host sees both
        // results under the same code.
        this.presenter.view.getHostActivity().startActivityForResult(intent, 204);
    }
}
