/*
 * Restyles leaderboard tab titles as selection moves: bold for the selected tab, transparent
 * medium for the one left. When a tab other than the first is selected, it also calls
 * clearPresenter on that page's LeaderboardWeekFragment. Errors in the fragment lookup are
 * swallowed, so styling is never undone by them.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.LeaderboardActivity;

import app.leaderboard.week.view.LeaderboardWeekFragment;

public final class LeaderboardTabListener implements TabLayout.OnTabSelectedListener {
    public final LeaderboardActivity activity;

    public LeaderboardTabListener(final LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(final TabLayout.Tab g) {
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab g) {
        // A null tab, or one without a custom view, leaves tv null and skips restyling.
        TextView tv = null;
        if (g != null) {
            final View e = g.getCustomView();
            if (e != null) {
                tv = (TextView)e.findViewById(R.id.tabTitle);
            }
        }
        if (tv != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance(tv, R.style.RobotoMedium16WhiteTransparent);
        }
    }

    @Override
    public void onTabSelected(final TabLayout.Tab g) {
        TextView tv = null;
        if (g != null) {
            final View e = g.getCustomView();
            if (e != null) {
                tv = (TextView)e.findViewById(R.id.tabTitle);
            }
        }
        if (tv != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance(tv, R.style.RobotoBold16);
        }
        try {
            // The first page is never cleared.
            if (g != null && g.getPosition() == 0) {
                return;
            }
            final ClassroomPagerAdapter pagerAdapter = this.activity.getViewPagerAdapter();
            if (pagerAdapter != null) {
                // A null tab falls back to index 0. An index beyond the adapter's list throws, and
                // the catch below absorbs it.
                final androidx.fragment.app.Fragment fragment = pagerAdapter.fragments.get(g != null ? g.getPosition() : 0);
                if (fragment instanceof LeaderboardWeekFragment) {
                    ((LeaderboardWeekFragment) fragment).clearPresenter();
                }
                return;
            }
            // Reached only without an adapter; the thrown exception is caught below, so the
            // selection just ends.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        }
        catch (Exception ex) {
            return;
        }
        throw null;
    }
}
