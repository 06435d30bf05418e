/*
 * Click listener that hands a leaderboard row's student to a callback: each click converts the
 * stored LeaderboardStudent with mapToStudent and invokes the callback with it, discarding the
 * callback's return value.
 */
package app.core.client.view.custom.leaderboard;

import android.view.View;

import com.belriria.network.entities.leaderboard.LeaderboardStudent;

import kotlin.jvm.functions.Function1;

public final class LeaderboardStudentClickListener implements android.view.View.OnClickListener {
    public final Function1 callback;
    public final LeaderboardStudent student;

    public LeaderboardStudentClickListener(Function1 callback, LeaderboardStudent student) {
        this.callback = callback;
        this.student = student;
    }

    @Override
    public final void onClick(View v) {
        this.callback.invoke(this.student.mapToStudent());
    }
}
