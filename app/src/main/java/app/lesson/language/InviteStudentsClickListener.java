/*
 * Handles the click in the invite-students dialog. It closes the dialog the presenter keeps in
 * lessonRouter, then starts InviteStudentsParentActivity for a result, sending the classroom id
 * taken from the host activity when that is an ExercisesParentActivity with a current classroom.
 */
package app.lesson.language;

import android.content.Intent;
import android.view.View;

import app.classroom.dialog.InviteStudentsDialog;
import com.belriria.classroom.classrooms.InviteStudentsParentActivity;
import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.classroom.model.wrapper.InviteStudentWrapper;
import com.belriria.network.entities.Classroom;

public final class InviteStudentsClickListener implements View.OnClickListener {
    public final LessonSearchPresenter fragment;

    public InviteStudentsClickListener(LessonSearchPresenter lessonSearchPresenter) {
        this.fragment = lessonSearchPresenter;
    }

    @Override
    public final void onClick(View view) {
        InviteStudentsDialog inviteStudentsDialog = this.fragment.lessonRouter;
        // lessonRouter is null until ShowInviteDialogFunction creates the dialog, so dismissal is
        // skipped in that case.
        if (inviteStudentsDialog != null) {
            inviteStudentsDialog.dialog.dismiss();
        }
        Intent intent = new Intent(this.fragment.view.getActivity(), InviteStudentsParentActivity.class);
        androidx.appcompat.app.AppCompatActivity activity = this.fragment.view.getHostActivity();
        String classroomId = null;
        if (!(activity instanceof ExercisesParentActivity)) {
            activity = null;
        }
        ExercisesParentActivity exercisesParentActivity = (ExercisesParentActivity) activity;
        if (exercisesParentActivity != null) {
            Classroom classroom = exercisesParentActivity.getCurrentClassroom();
            if (classroom != null) {
                classroomId = classroom.getId();
            }
        }
        // classroomId stays null when the host is not an ExercisesParentActivity or has no current
        // classroom, and the wrapper is sent either way. The result comes back under request code
        // 204.
        intent.putExtra("inviteStudents", new InviteStudentWrapper(classroomId));
        this.fragment.view.getActivity().startActivityForResult(intent, 204);
    }
}
