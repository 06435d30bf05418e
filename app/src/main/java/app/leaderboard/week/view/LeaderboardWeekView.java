/*
 * Operations a weekly leaderboard presenter calls on its view: adapter, title, visibility of empty
 * state, list and top students, and binding of students with a click callback.
 * LeaderboardWeekFragment implements it.
 */
package app.leaderboard.week.view;

import app.base.localization.ActivityHost;
import app.core.client.view.custom.leaderboard.LeaderboardAdapter;

import com.belriria.network.entities.Student;
import com.belriria.network.entities.leaderboard.LeaderboardStudent;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LeaderboardWeekView extends ActivityHost {
    /**
     * Gives callers the underlying Fragment for fragment-manager work.
     */
    Fragment asFragment();

    void setAdapter(LeaderboardAdapter adapter);

    void setEmptyStateVisible(boolean visible);

    void setListVisible(boolean visible);

    void setTitle(String title);

    void setTopStudentsVisible(boolean visible);

    void showStudents(List<LeaderboardStudent> list, Function1<? super Student, Unit> stuentClickCallback);
}
