/*
 * Click listener for one classroom row: on click it passes that classroom to the adapter's
 * onAddStudentClick callback, reached through the view holder stored in fragment.
 */
package app.classroom.list;

import android.view.View;

import com.belriria.network.entities.Classroom;

public final class ClassroomClickListener implements View.OnClickListener {
    public final ClassroomListAdapter.ClassroomViewHolder fragment;
    public final Classroom classroom;

    public ClassroomClickListener(ClassroomListAdapter.ClassroomViewHolder classroomViewHolder, Classroom classroom) {
        this.fragment = classroomViewHolder;
        this.classroom = classroom;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.adapter.onAddStudentClick.onClick(this.classroom);
    }
}
