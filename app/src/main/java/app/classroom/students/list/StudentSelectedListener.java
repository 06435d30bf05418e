/*
 * Selection callback given to StudentsAdapter. It opens StudentActivity for result with the chosen
 * student under classroomStudent and the host's classroom under classroom.
 */
package app.classroom.students.list;

import android.content.Intent;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StudentSelectedListener extends Lambda implements Function1 {
   public final ClassroomStudentsFragment fragment;

   @Override
   public Object invoke(Object value) {
      ClassroomStudent student = (ClassroomStudent) value;
      // A null student throws here, before any intent is built.
      Intrinsics.checkNotNullParameter(student, "it");
      Intent intent = new Intent(this.fragment.view.getActivity(), StudentActivity.class);
      intent.putExtra("classroomStudent", student);
      androidx.appcompat.app.AppCompatActivity host = this.fragment.view.getHostActivity();
      if (!(host instanceof ClassroomActivity)) {
         host = null;
      }

      ClassroomActivity activity = (ClassroomActivity) host;
      Classroom classroom;
      if (activity != null) {
         classroom = activity.classroom;
      } else {
         classroom = null;
      }

      // When the host is not a ClassroomActivity, the classroom extra is still added with a null
      // value.
      intent.putExtra("classroom", classroom);
      // Uses request code 204, the same code the invite button uses to start its activity.
      this.fragment.view.getActivity().startActivityForResult(intent, 204);
      return Unit.INSTANCE;
   }

   public StudentSelectedListener(ClassroomStudentsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
