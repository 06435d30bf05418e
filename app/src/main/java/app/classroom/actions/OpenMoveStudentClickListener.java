/*
 * Handles the "move student" option on the student screen. If the shared classroom repository
 * holds exactly one classroom, there is nowhere to move the student, so a red snack bar is shown.
 * Otherwise MoveStudentActivity opens with the classroom and the classroom student as extras. In
 * both cases the options popup is dismissed afterwards.
 */
package app.classroom.actions;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.data.repository.ClassroomRepository;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.MoveStudentActivity;
import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.network.entities.Classroom;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMoveStudentClickListener implements View.OnClickListener {
    public final StudentActivity activity;

    @Override
    public final void onClick(View view) {
        // classroomListLazy is a lazy value and is read when the button is tapped.
        List<Classroom> generalClassrooms = ((ClassroomRepository) this.activity.classroomListLazy.getValue()).classrooms;
        // A null list also counts as "not exactly one" and opens the move screen.
        if (generalClassrooms == null || generalClassrooms.size() != 1) {
            Intent intent = new Intent(this.activity, MoveStudentActivity.class);
            intent.putExtra("classroom", this.activity.classroom);
            intent.putExtra("classroomStudent", this.activity.classroomStudent);
            // The result comes back to this StudentActivity under request code 204.
            this.activity.startActivityForResult(intent, 204);
        } else {
            StudentActivity studentActivity = this.activity;
            // The callback passed with the okay label clears the activity's snack-bar-shown flag
            // and returns Unit as Function0 requires.
            StudentActivity.showSnackBar(studentActivity, null, null, studentActivity.getResources().getString(R.string.no_more_classroom), R.style.RobotoMedium14White, this.activity.getString(R.string.okay), R.style.RobotoMedium14White, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    OpenMoveStudentClickListener.this.activity.setSnackBarShown(false);
                    return Unit.INSTANCE;
                }
            }, R.color.colorRed);
        }
        PopupWindow popupWindow = this.activity.optionsPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public OpenMoveStudentClickListener(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }
}
