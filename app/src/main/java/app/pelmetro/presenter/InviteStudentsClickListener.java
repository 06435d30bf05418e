/*
 * Responds to a click in the invite-students dialog by closing the dialog and opening the
 * invite-students screen for a result, passing the id of the current classroom. The classroom is
 * read from the host only when the host is an ExercisesParentActivity. On any other host, or with
 * no current classroom, the wrapper carries a null id.
 */
package app.pelmetro.presenter;

import android.content.Intent;
import android.view.View;

import app.classroom.dialog.InviteStudentsDialog;

import com.belriria.classroom.classrooms.InviteStudentsParentActivity;
import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.classroom.model.wrapper.InviteStudentWrapper;
import com.belriria.network.entities.Classroom;

public final class InviteStudentsClickListener implements View.OnClickListener {
    public final PelmeTroPresenterImpl presenter;

    public InviteStudentsClickListener(PelmeTroPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // ShowFavoriteDialogAction creates the dialog on first use, so it may still be null here.
        InviteStudentsDialog optionsDialog = this.presenter.optionsDialog;
        if (optionsDialog != null) {
            optionsDialog.dialog.dismiss();
        }
        androidx.appcompat.app.AppCompatActivity context = this.presenter.view.getHostActivity();
        Intent intent = new Intent(context, InviteStudentsParentActivity.class);
        androidx.appcompat.app.AppCompatActivity host = this.presenter.view.getHostActivity();
        boolean isExercisesParent = host instanceof ExercisesParentActivity;
        String classroomId = null;
        ExercisesParentActivity parentActivity = (ExercisesParentActivity) (!isExercisesParent ? null : host);
        if (parentActivity != null) {
            Classroom classroom = parentActivity.getCurrentClassroom();
            if (classroom != null) {
                classroomId = classroom.getId();
            }
        }
        intent.putExtra("inviteStudents", new InviteStudentWrapper(classroomId));
        // The intent is built from the host activity but started from the view's getActivity(),
        // which receives the result.
        this.presenter.view.getActivity().startActivityForResult(intent, 204);
    }
}
