/*
 * Prepares each tab of the vocabulary screen for a TabLayoutMediator in the same way as the
 * student screen. The custom_tab layout goes into the tab,
 * VocabularyActivity.Companion.setTabTitle fills its tabTitle from the position, and position 0
 * starts in the bold selected style.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.VocabularyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VocabularyTabConfigurator implements 
										com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    public final VocabularyActivity activity;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        TextView textView;
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // setCustomView must run first, because the getCustomView call below returns the view it
        // sets.
        tab.setCustomView(R.layout.custom_tab);
        View view = tab.getCustomView();
        if (view != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.tabTitle);
            textView = textView2;
        } else textView = null;
        VocabularyActivity.Companion.setTabTitle(activity, i, textView);
        // The first tab starts out selected
        if (i == 0 && textView != null) {
            // RobotoBold16 is the same style TabStyleListener2.c applies.
            androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.RobotoBold16);
        }
    }

	 public VocabularyTabConfigurator(VocabularyActivity vocabularyActivity) {
        this.activity = vocabularyActivity;
    }

}
