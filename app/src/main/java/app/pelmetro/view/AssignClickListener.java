/*
 * Click handler for a lesson row's assign button: it passes the lesson it was built with to the
 * assign callback of the adapter, reached through the row's view holder.
 */
package app.pelmetro.view;

import android.view.View;

import com.belriria.network.entities.Lesson;

public final class AssignClickListener implements View.OnClickListener {
    public final LessonListAdapter.LessonViewHolder holder;
    public final Lesson lesson;

    public AssignClickListener(final LessonListAdapter.LessonViewHolder holder, final Lesson lesson) {
        this.holder = holder;
        this.lesson = lesson;
    }

    @Override
    public final void onClick(final View view) {
        this.holder.adapter.onAssignClick.invoke(this.lesson);
    }
}
