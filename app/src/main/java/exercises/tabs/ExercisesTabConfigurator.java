/*
 * Sets up each tab as a TabLayoutMediator creates it: the tab gets a custom layout, the activity
 * writes the title for that position, and the first tab starts bold.
 */
package exercises.tabs;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;
import com.belriria.classroom.exercises.ExercisesParentActivity;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Callback that inflates the custom view of each tab and sets its title.
 */
public final class ExercisesTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ExercisesParentActivity activity;

    public ExercisesTabConfigurator(final ExercisesParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int i) {
        tab.setCustomView(R.layout.custom_tab);
        // The title view is looked up after the custom view is set; it can still be null, and the
        // styling below skips it then.
        final TextView textView = tab.getCustomView() != null ? (TextView) tab.getCustomView().findViewById(R.id.tabTitle) : null;

        ExercisesParentActivity.setTabText(activity, i, textView);

        if (i == 0 && textView != null) { // For first tab font is bold
            TextViewCompat.setTextAppearance(textView, R.style.RobotoBold16);
        }
    }
}
