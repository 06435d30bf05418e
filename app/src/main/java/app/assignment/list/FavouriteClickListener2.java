/*
 * Click listener for a generated lesson row that passes its stored lesson to the owning
 * LessonListAdapter's onAssignClick callback, reached through the holder's adapter field.
 */
package app.assignment.list;

import android.view.View;

import com.belriria.network.entities.Lesson;

public final class FavouriteClickListener2 implements View.OnClickListener {
    public final LessonListAdapter.GeneratedLessonViewHolder holder;
    public final Lesson lesson;

    public FavouriteClickListener2(LessonListAdapter.GeneratedLessonViewHolder generatedLessonViewHolder, Lesson lesson) {
        this.holder = generatedLessonViewHolder;
        this.lesson = lesson;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.onAssignClick.invoke(this.lesson);
    }
}
