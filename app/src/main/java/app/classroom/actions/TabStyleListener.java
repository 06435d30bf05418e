/*
 * Switches tab title styles as selection moves: the selected tab's tabTitle becomes bold and the
 * one left becomes transparent medium, while reselection does nothing. It holds no fields, so one
 * instance can serve any TabLayout whose tabs use a custom view containing tabTitle.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;

public final class TabStyleListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(final TabLayout.Tab g) {
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab g) {
        // Null tabs, or tabs without a custom view, leave tv null and are skipped.
        TextView tv = null;
        if (g != null) {
            final View e = g.getCustomView();
            if (e != null) {
                tv = (TextView) e.findViewById(R.id.tabTitle);
            }
        }
        if (tv != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance(tv, R.style.RobotoMedium16WhiteTransparent);
        }
    }

    @Override
    public void onTabSelected(final TabLayout.Tab g) {
        TextView textView = null;
        if (g != null) {
            final View e = g.getCustomView();
            if (e != null) {
                textView = (TextView) e.findViewById(R.id.tabTitle);
            }
        }
        if (textView != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.RobotoBold16);
        }
    }
}
