/*
 * Opens InviteStudentsParentActivity for result when the invite button is tapped. It passes an
 * InviteStudentWrapper carrying the classroom id under the key inviteStudents.
 */
package app.classroom.students.list;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.classrooms.InviteStudentsParentActivity;
import com.belriria.classroom.model.wrapper.InviteStudentWrapper;
import com.belriria.network.entities.Classroom;

import androidx.appcompat.app.AppCompatActivity;

public final class InviteStudentsClickListener implements View.OnClickListener {
   public final ClassroomStudentsFragment fragment;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.fragment.view.getActivity(), InviteStudentsParentActivity.class);
      // The classroom comes from getHostActivity, while the intent is built and started with
      // getActivity. A host that is not a ClassroomActivity yields a null id.
      AppCompatActivity host = this.fragment.view.getHostActivity();
      if (!(host instanceof ClassroomActivity)) {
         host = null;
      }

      String classroomId = null;
      ClassroomActivity activity = (ClassroomActivity) host;
      if (activity != null) {
         Classroom classroom = activity.classroom;
         if (classroom != null) {
            classroomId = classroom.getId();
         }
      }

      intent.putExtra("inviteStudents", new InviteStudentWrapper(classroomId));
      // Request code 204 is also used when a student is selected.
      this.fragment.view.getActivity().startActivityForResult(intent, 204);
   }

   public InviteStudentsClickListener(ClassroomStudentsFragment fragment) {
      this.fragment = fragment;
   }
}
