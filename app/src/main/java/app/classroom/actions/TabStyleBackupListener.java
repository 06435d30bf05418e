/*
 * Tab selection listener that restyles a tab's tabTitle text: bold when selected, transparent
 * medium when deselected, and no change on reselection. Tabs without a custom view or without a
 * tabTitle view are left unchanged.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;

public final class TabStyleBackupListener implements TabLayout.OnTabSelectedListener
{
    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab g) {
        TextView textView = null;
        if (g != null) {
            final View e = g.getCustomView();
            // Stays null unless the custom view has a tabTitle, so tabs without one skip
            // restyling.
            TextView textView2 = textView;
            if (e != null) {
                textView2 = (TextView)e.findViewById(R.id.tabTitle);
            }
            textView = textView2;
        }
        if (textView != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.RobotoMedium16WhiteTransparent);
        }
    }

    @Override
    public void onTabSelected(final TabLayout.Tab g) {
        TextView textView = null;
        if (g != null) {
            final View e = g.getCustomView();
            TextView textView2 = textView;
            if (e != null) {
                textView2 = (TextView)e.findViewById(R.id.tabTitle);
            }
            textView = textView2;
        }
        if (textView != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.RobotoBold16);
        }
    }
}
