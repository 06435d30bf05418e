/*
 * Closes the move-student screen by finishing its activity when the attached view is clicked;
 * nothing is saved or returned first.
 */
package app.classroom.actions;

import android.view.View;

import com.belriria.classroom.classrooms.MoveStudentActivity;

public final class MoveStudentCloseListener implements View.OnClickListener {
    public final MoveStudentActivity activity;

    public MoveStudentCloseListener(final MoveStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
