/*
 * Shows a short toast with the not-valid-file message when the event completes; 0 is
 * Toast.LENGTH_SHORT.
 */
package app.classroom.actions;

import android.widget.Toast;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.ClassroomActivity;

public final class InvalidFileToast extends SimpleEventBase {
    public final ClassroomActivity activity;

    @Override
    public void onComplete() {
        Toast.makeText(ClassroomActivity.getActivityContext(this.activity), this.activity.getResources().getString(R.string.not_valid_file), 0).show();
    }

    public InvalidFileToast(ClassroomActivity classroomActivity) {
        this.activity = classroomActivity;
    }
}
