/*
 * Click listener for a regular lesson row that passes its stored lesson to the owning
 * LessonListAdapter's onAssignClick callback, reached through the holder's adapter field.
 */
package app.assignment.list;

import android.view.View;

import com.belriria.network.entities.Lesson;

public final class FavouriteTrapClickListener implements View.OnClickListener {
    public final LessonListAdapter.LessonViewHolder holder;
    public final Lesson lesson;

    public FavouriteTrapClickListener(LessonListAdapter.LessonViewHolder lessonViewHolder, Lesson lesson) {
        this.holder = lessonViewHolder;
        this.lesson = lesson;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.onAssignClick.invoke(this.lesson);
    }
}
