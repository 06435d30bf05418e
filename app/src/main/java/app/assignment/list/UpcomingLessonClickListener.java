/*
 * Forwards a row tap to the owning adapter's onItemClick callback, passing the item captured at
 * bind time. The callback is read from the adapter when the tap happens, not when the listener is
 * built.
 */
package app.assignment.list;

import android.view.View;

import com.belriria.network.entities.UpcomingLesson;

public final class UpcomingLessonClickListener implements View.OnClickListener {
    public final UpcomingLessonAdapter.LessonViewHolder holder;
    public final UpcomingLesson upcomingLesson;

    public UpcomingLessonClickListener(UpcomingLessonAdapter.LessonViewHolder lessonViewHolder, UpcomingLesson upcomingLesson2) {
        holder = lessonViewHolder;
        upcomingLesson = upcomingLesson2;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.onItemClick.invoke(upcomingLesson);
    }
}
