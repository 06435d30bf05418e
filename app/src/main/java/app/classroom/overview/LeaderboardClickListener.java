/*
 * Opens the leaderboard screen on click, passing the classroom held by the presenter's host
 * activity. The presenter's view supplies that activity, used both as the intent's context and to
 * start the screen.
 */
package app.classroom.overview;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.classrooms.LeaderboardActivity;

public final class LeaderboardClickListener implements View.OnClickListener {
    public final ClassroomOverviewPresenter presenter;

    public LeaderboardClickListener(ClassroomOverviewPresenter classroomOverviewPresenter) {
        this.presenter = classroomOverviewPresenter;
    }

    /**
     * Started without a request code, so nothing comes back to this screen. The classroom extra is
     * null outside ClassroomActivity.
     */
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.presenter.view.getHostActivity(), LeaderboardActivity.class);
        androidx.appcompat.app.AppCompatActivity activity = this.presenter.view.getHostActivity();
        // Resetting to null here lets the cast below give null instead of throwing a
        // ClassCastException when the host is another activity type.
        if (!(activity instanceof ClassroomActivity)) {
            activity = null;
        }
        ClassroomActivity classroomActivity = (ClassroomActivity) activity;
        intent.putExtra("classroom", classroomActivity != null ? classroomActivity.classroom : null);
        this.presenter.view.getHostActivity().startActivity(intent);
    }
}
