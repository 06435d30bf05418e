/*
 * Prepares each tab of the student screen when a TabLayoutMediator asks for it. Every tab gets the
 * custom_tab layout, StudentActivity.setTabTitle fills its tabTitle from the position, and tab 0
 * starts in the bold style that TabStyleListener2 gives a selected tab.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.StudentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StudentTabConfigurator implements 
										com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    public final StudentActivity activity;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        TextView textView;
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        tab.setCustomView(R.layout.custom_tab);
        View view = tab.getCustomView();
        // If the tab has no custom view, textView stays null, setTabTitle receives null and no
        // style is applied.
        if (view != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.tabTitle);
            textView = textView2;
        } else textView = null;
        StudentActivity.setTabTitle(activity, i, textView);
        // The first tab starts out selected
        if (i == 0 && textView != null) {
            // RobotoBold16 is the same style TabStyleListener2 applies to a selected tab.
            androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.RobotoBold16);
        }
    }

    public StudentTabConfigurator(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }

}
