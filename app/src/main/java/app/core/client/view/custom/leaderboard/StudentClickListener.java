/*
 * On click, reads the callback from the view holder's adapter at that moment and passes it the
 * Student captured at construction; the callback's result is ignored.
 */
package app.core.client.view.custom.leaderboard;

import android.view.View;

import com.belriria.network.entities.Student;

public final class StudentClickListener implements android.view.View.OnClickListener {
    public final LeaderboardAdapter.StudentViewHolder viewHolder;
    public final Student student;

    public StudentClickListener(LeaderboardAdapter.StudentViewHolder viewHolder, Student student) {
        this.viewHolder = viewHolder;
        this.student = student;
    }

    @Override
    public final void onClick(View v) {
        this.viewHolder.adapter.studentClickCallback.invoke(this.student);
    }
}
