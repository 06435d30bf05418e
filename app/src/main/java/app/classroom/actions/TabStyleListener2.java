/*
 * Restyles the title of a tab's custom view as the selection changes. The selected tab's tabTitle
 * text gets the bold style, an unselected tab's gets the transparent medium style, and reselecting
 * a tab changes nothing.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;

public final class TabStyleListener2 implements 
										TabLayout.OnTabSelectedListener {

  
   


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view;
        TextView textView = null;
        // A null tab, a tab without a custom view, or a custom view without tabTitle leaves
        // textView null, so nothing is restyled.
        if (!(tab == null || (view = tab.getCustomView()) == null)) {
            textView = (TextView) view.findViewById(R.id.tabTitle);
        }
        if (textView != null) {
            // TextViewCompat applies the style resource in the same way on every API level.
            androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.RobotoMedium16WhiteTransparent);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view;
        TextView textView = null;
        if (!(tab == null || (view = tab.getCustomView()) == null)) {
            textView = (TextView) view.findViewById(R.id.tabTitle);
        }
        if (textView != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.RobotoBold16);
        }
    }

}
