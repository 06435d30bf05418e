/*
 * Drives the classroom screen's tab bar. Each tab's title switches between a bold selected style
 * and a faded unselected style. Selecting a tab hides a visible bottom snack bar and then does
 * work for that page: it clears the presenter of the overview, assignments and students pages, or
 * hides the unseen-messages badge for the chat page. Leaving the messages tab closes the soft
 * keyboard. Pages are found in the pager adapter's list by tab position, so the tab order must
 * match that list.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.resources.ids.ViewIds;
import app.assignment.list2.AssignmentsFragment;
import app.classroom.overview.ui.ClassroomOverviewFragment;
import classroom.students.ClassroomStudentsFragment;


import com.valvolor.chat.demo.chat.fragment.view.ChatFragment;
import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.view.custom.snackbar.BottomSnackBar;

public final class ClassroomTabListener implements TabLayout.OnTabSelectedListener {
    public final ClassroomActivity activity;

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        // Only tabs with a custom view holding R.id.tabTitle get a title view; a null tab or a
        // plain tab is left unstyled.
        TextView textView = null;
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                textView = (TextView) customView.findViewById(R.id.tabTitle);
            }
        }
        if (textView != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.RobotoMedium16WhiteTransparent);
        }
        if (tab != null) {
            ClassroomActivity classroomActivity = this.activity;
            // Closes the keyboard that chat typing may have opened. The decor view's window token
            // names the window, and flag 0 requests no special hiding behavior.
            if (tab.getPosition() == classroomActivity.messagesTabIndex) {
                ((android.view.inputmethod.InputMethodManager) classroomActivity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(classroomActivity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        BottomSnackBar bottomSnackBar = (BottomSnackBar) this.activity.findViewCached(ViewIds.bottomSnackBar);
        // 0 is View.VISIBLE, so hide() runs only on a snack bar that is showing.
        if (bottomSnackBar != null && bottomSnackBar.getVisibility() == 0) {
            BottomSnackBar bottomSnackBar2 = (BottomSnackBar) this.activity.findViewCached(ViewIds.bottomSnackBar);
            if (bottomSnackBar2 != null) {
                bottomSnackBar2.hide();
            }
        }
        TextView textView = null;
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                textView = (TextView) customView.findViewById(R.id.tabTitle);
            }
        }
        if (textView != null) {
            androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.RobotoBold16);
        }
        try {
            // A null tab falls back to position 0. A position past the end of the list throws, and
            // the catch below absorbs that along with any failure in the page calls.
            Fragment fragment = ClassroomActivity.getPagerAdapter(this.activity).fragments.get(tab != null ? tab.getPosition() : 0);
            if (fragment instanceof ClassroomOverviewFragment) {
                ((ClassroomOverviewFragment) fragment).clearPresenter();
            } else if (fragment instanceof AssignmentsFragment) {
                ((AssignmentsFragment) fragment).clearPresenter();
            } else if (fragment instanceof ClassroomStudentsFragment) {
                ((ClassroomStudentsFragment) fragment).clearPresenter();
            } else if (fragment instanceof ChatFragment) {
                // The chat page is now in view, so the unseen badge is hidden (8 is View.GONE).
                // currentTabIndex is not reset here, unlike in UnseenResetClickListener.
                Object viewCached = this.activity.findViewCached(ViewIds.unseenMessagesContainer);
                if (((FrameLayout) viewCached) != null) {
                    ((FrameLayout) viewCached).setVisibility(8);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
    }

    public ClassroomTabListener(ClassroomActivity classroomActivity) {
        this.activity = classroomActivity;
    }

}
