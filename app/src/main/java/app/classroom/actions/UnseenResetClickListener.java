/*
 * Handles a tap on the unseen-messages badge: it resets the activity's unseen counter to 0, hides
 * the badge and selects the messages tab.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.classrooms.ClassroomActivity;

import app.resources.ids.ViewIds;

public final class UnseenResetClickListener implements View.OnClickListener {
    public final ClassroomActivity activity;

    @Override
    public final void onClick(View view) {
        TabLayout.Tab tabAt;
        // After this reset, ChatNotificationConsumer counts from 1 again on the next chat
        // notification.
        this.activity.currentTabIndex = 0;
        Object viewCached = this.activity.findViewCached(ViewIds.unseenMessagesContainer);
        // 8 is View.GONE, so the badge also takes up no space.
        if (((FrameLayout) viewCached) != null) {
            ((FrameLayout) viewCached).setVisibility(8);
        }
        Object viewCached2 = this.activity.findViewCached(ViewIds.tabContainer);
        if (((TabLayout) viewCached2) != null) {
            // The tab bar is looked up a second time to find the messages tab. selectTab with true
            // also moves the indicator, and selecting the tab runs the tab bar's selection
            // listener for that tab.
            TabLayout tabLayout = (TabLayout) this.activity.findViewCached(ViewIds.tabContainer);
            if (tabLayout != null) {
                tabAt = tabLayout.getTabAt(this.activity.messagesTabIndex);
            } else {
                tabAt = null;
            }
            ((TabLayout) viewCached2).selectTab(tabAt, true);
        }
    }

    public UnseenResetClickListener(ClassroomActivity classroomActivity, Integer num) {
        this.activity = classroomActivity;
    }
}
