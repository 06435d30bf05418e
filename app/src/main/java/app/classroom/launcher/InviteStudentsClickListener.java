/*
 * Handles the invite button inside the invite-students dialog. It closes the dialog held by the
 * presenter and opens InviteStudentsParentActivity, passing the current classroom's id inside an
 * InviteStudentWrapper.
 */
package app.classroom.launcher;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.classrooms.InviteStudentsParentActivity;
import com.belriria.classroom.classrooms.LessonActivity;
import com.belriria.classroom.model.wrapper.InviteStudentWrapper;
import com.belriria.network.entities.Classroom;

import app.classroom.dialog.InviteStudentsDialog;

public final class InviteStudentsClickListener implements View.OnClickListener {
    public final LessonsPresenter presenter;

    @Override
    public final void onClick(View it) {
        InviteStudentsDialog dialog = this.presenter.dialog;
        // The dialog is null until ShowInviteDialogLambda first creates it.
        if (dialog != null) {
            dialog.dialog.dismiss();
        }

        Intent intent = new Intent(this.presenter.view.getActivity(), InviteStudentsParentActivity.class);

        // The id stays null when the host is not a LessonActivity or has no current classroom, and
        // the wrapper is sent either way.
        String classroomId = null;
        LessonActivity lessonActivity = null;
        androidx.appcompat.app.AppCompatActivity candidate = presenter.view.getHostActivity();
        if (candidate instanceof LessonActivity) {
            lessonActivity = (LessonActivity) candidate;
        }
        if (lessonActivity != null) {
            Classroom currentClassroom = lessonActivity.getCurrentClassroom();
            if (currentClassroom != null) {
                classroomId = currentClassroom.getId();
            }
        }
        intent.putExtra("inviteStudents", new InviteStudentWrapper(classroomId));

        // Request code 204 identifies this result to the host activity.
        this.presenter.view.getActivity().startActivityForResult(intent, 204);
    }

    public InviteStudentsClickListener(LessonsPresenter presenter) {
        this.presenter = presenter;
    }
}
