/*
 * Closes the create-classroom screen by finishing its activity when the attached view is clicked;
 * nothing is saved first.
 */
package app.classroom.actions;

import android.view.View;

import com.belriria.classroom.classrooms.CreateClassroomActivity;

public final class CreateClassroomCloseListener implements View.OnClickListener {
    public final CreateClassroomActivity activity;

    public CreateClassroomCloseListener(final CreateClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
