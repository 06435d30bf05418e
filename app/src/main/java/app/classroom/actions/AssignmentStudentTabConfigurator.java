/*
 * Configures each tab for a TabLayoutMediator on the student assignment screen. It inflates the
 * custom_tab layout, lets AssignmentStudentActivity set the title on the tabTitle view for the
 * tab's position, and makes the first tab bold.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.AssignmentStudentActivity;

public final class AssignmentStudentTabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final AssignmentStudentActivity activity;

    public AssignmentStudentTabConfigurator(final AssignmentStudentActivity activity) {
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
        AssignmentStudentActivity.setTabTitle(this.activity, n, tv);
        // Only position 0 starts bold, the same style the tab listeners give a selected tab. A
        // layout without tabTitle skips styling.
        if (n == 0 && tv != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance(tv, R.style.RobotoBold16);
        }
    }
}
