/*
 * Receives the weekly leaderboard map from an RxJava stream and stores it on the
 * LeaderboardActivity. It then replaces the pager's pages with new LeaderboardWeekFragment
 * instances, one more than the number of map entries.
 */
package app.classroom.actions;

import com.belriria.classroom.classrooms.LeaderboardActivity;

import java.util.ArrayList;
import java.util.Map;

import app.leaderboard.week.view.LeaderboardWeekFragment;

public final class LeaderboardDataConsumer<T> implements io.reactivex.functions.Consumer {
    public final LeaderboardActivity activity;

    public LeaderboardDataConsumer(final LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(final Object o) {
        // A value that is not a Map throws ClassCastException.
        final Map weeklyLeaderboards = (Map)o;
        this.activity.weeklyLeaderboards = weeklyLeaderboards;
        final ArrayList<LeaderboardWeekFragment> list = new ArrayList<LeaderboardWeekFragment>();
        if (this.activity.weeklyLeaderboards != null) {
            // One fragment per entry plus one more
            for (int i = 0, size = this.activity.weeklyLeaderboards.size(); i <= size; ++i) {
                list.add(new LeaderboardWeekFragment());
            }
            final LeaderboardActivity activity = this.activity;
            final ClassroomPagerAdapter pagerAdapter = activity.viewPagerAdapter;
            // A missing adapter throws UninitializedPropertyAccessException, which is not caught
            // here and leaves accept.
            if (pagerAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                throw null;
            }
            // The adapter gets a separate read-only list, so later changes to list do not reach
            // it.
            pagerAdapter.replaceFragments(kotlin.collections.CollectionsKt.toList(list));
        }
    }
}
