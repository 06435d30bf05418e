/*
 * Opens the invite-students screen for a result, passing the id of the host activity's classroom
 * wrapped in an InviteStudentWrapper under the "inviteStudents" extra.
 */
package app.classroom.settings;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.classrooms.ClassroomSettingsParentActivity;
import com.belriria.classroom.classrooms.InviteStudentsParentActivity;
import com.belriria.classroom.model.wrapper.InviteStudentWrapper;
import com.belriria.network.entities.Classroom;

import androidx.appcompat.app.AppCompatActivity;

public final class InviteStudentsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        androidx.fragment.app.FragmentActivity baseActivity = this.presenter.view.getActivity();
        Intent intent = new Intent(baseActivity, InviteStudentsParentActivity.class);
        androidx.fragment.app.FragmentActivity activity = presenter.view.getActivity();
        // Stays null when the host is not a ClassroomSettingsParentActivity or has no classroom;
        // the wrapper then carries a null id.
        String classroomId = null;
        if (activity instanceof ClassroomSettingsParentActivity) {
            Classroom classroom = ((ClassroomSettingsParentActivity) activity).getClassroom();
            if (classroom != null) {
                classroomId = classroom.getId();
            }
        }
        InviteStudentWrapper wrapper = new InviteStudentWrapper(classroomId);
        intent.putExtra("inviteStudents", wrapper);
        // request code of the invite students screen
        presenter.view.getActivity().startActivityForResult(intent, 204);
    }

    /**
     * Used only to reach the view's activity for building and starting the intent.
     */
    public final ClassroomSettingsPresenter presenter;

    public InviteStudentsClickListener(ClassroomSettingsPresenter presenter) {
        this.presenter = presenter;
    }
}
