/*
 * Click listener for a generated lesson row that calls the owning LessonListAdapter's
 * onStartSampleTaskClick callback with its stored lesson and Boolean.TRUE, reached through the
 * holder's adapter field.
 */
package app.assignment.list;

import android.view.View;

import com.belriria.network.entities.Lesson;

public final class PlayLessonClickListener implements View.OnClickListener {
    public final LessonListAdapter.GeneratedLessonViewHolder holder;
    public final Lesson lesson;

    public PlayLessonClickListener(LessonListAdapter.GeneratedLessonViewHolder generatedLessonViewHolder, Lesson lesson) {
        this.holder = generatedLessonViewHolder;
        this.lesson = lesson;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.onStartSampleTaskClick.invoke(this.lesson, Boolean.TRUE);
    }
}
