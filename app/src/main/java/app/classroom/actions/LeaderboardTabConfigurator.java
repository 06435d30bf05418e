/*
 * Configures each leaderboard tab for a TabLayoutMediator. It inflates custom_tab, lets
 * LeaderboardActivity set the title on the tabTitle view for the tab's position, and makes the
 * first tab bold.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.LeaderboardActivity;

public final class LeaderboardTabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final LeaderboardActivity activity;

    public LeaderboardTabConfigurator(final LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab g, final int n) {
        // A null tab throws here before any view work.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(g, "tab");
        g.setCustomView(R.layout.custom_tab);
        final View e = g.getCustomView();
        TextView tv = null;
        if (e != null) {
            tv = (TextView)e.findViewById(R.id.tabTitle);
        }
        LeaderboardActivity.setTabTitle(this.activity, n, tv);
        // Only position 0 starts bold, matching the selected-tab style used by the tab listeners.
        // A missing tabTitle view skips it.
        if (n == 0 && tv != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance(tv, R.style.RobotoBold16);
        }
    }
}
