/*
 * Click listener that passes its classroom to the adapter's onItemClick callback, reached through
 * the view holder stored in fragment, whichever view was clicked.
 */
package app.classroom.list;

import android.view.View;

import com.belriria.network.entities.Classroom;

public final class JoinClassroomClickListener implements View.OnClickListener {
    public final Classroom classroom;
    public final ClassroomListAdapter.ClassroomViewHolder fragment;

    public JoinClassroomClickListener(Classroom classroom, ClassroomListAdapter.ClassroomViewHolder classroomViewHolder, Classroom classroom2) {
        this.classroom = classroom;
        this.fragment = classroomViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.adapter.onItemClick.onClick(this.classroom);
    }
}
