/*
 * Invite callback given to StudentsAdapter. It shows a snackbar with the user_just_invited text
 * and an okay action, both styled RobotoMedium14White on the blue colour, and returns Unit.
 */
package app.classroom.students.list;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.ClassroomActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvitedMessageAction extends Lambda implements kotlin.jvm.functions.Function0 {
   public final ClassroomStudentsFragment fragment;

   @Override
   public Object invoke() {
      androidx.appcompat.app.AppCompatActivity host = this.fragment.view.getHostActivity();
      // When the host is not a ClassroomActivity, no snackbar is shown and the action still
      // returns Unit.
      if (!(host instanceof ClassroomActivity)) {
         host = null;
      }

      ClassroomActivity activity = (ClassroomActivity) host;
      if (activity != null) {
         // The strings come from getActivity's resources, while the snackbar is shown through the
         // host ClassroomActivity.
         String textString = this.fragment.view.getActivity().getResources().getString(R.string.user_just_invited);
         Intrinsics.checkNotNullExpressionValue(textString, "view.getContext().resour\u2026string.user_just_invited)");
         Integer textStyle = R.style.RobotoMedium14White;
         String actionString = this.fragment.view.getActivity().getResources().getString(R.string.okay);
         Intrinsics.checkNotNullExpressionValue(actionString, "view.getContext().resour\u2026.getString(R.string.okay)");
         Integer actionStyle = R.style.RobotoMedium14White;
         // Mask 3 leaves the first two arguments at their default values.
         ClassroomActivity.showSnackBar(activity, null, null, textString, textStyle, actionString, actionStyle, R.color.colorBlue, 3);
      }

      return Unit.INSTANCE;
   }

   public InvitedMessageAction(ClassroomStudentsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
