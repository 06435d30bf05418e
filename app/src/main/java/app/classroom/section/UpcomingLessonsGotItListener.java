/*
 * Handles a click on the upcoming lessons got-it button by hiding that section's hint container,
 * without changing its stored hintVisible flag.
 */
package app.classroom.section;

import android.view.View;

public final class UpcomingLessonsGotItListener implements View.OnClickListener {
    public final UpcomingLessonsView upcomingLessonsView;

    public UpcomingLessonsGotItListener(UpcomingLessonsView upcomingLessonsView) {
        this.upcomingLessonsView = upcomingLessonsView;
    }

    @Override
    public final void onClick(View v) {
        UpcomingLessonsView.updateHintVisibility(this.upcomingLessonsView, false);
    }
}
