/*
 * Styles the student screen's tab titles as tabs change. The selected tab's title turns bold and
 * the tab being left goes back to the faded style. Selecting any tab first hides the bottom snack
 * bar if it is showing. Unlike ClassroomTabListener, it does no work for the page itself and
 * leaves the keyboard alone.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.ids.ViewIds;


import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.classroom.view.custom.snackbar.BottomSnackBar;

public final class StudentTabListener implements TabLayout.OnTabSelectedListener {
    public final StudentActivity activity;

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        // Only tabs whose custom view has an R.id.tabTitle text view are restyled; a null tab, or
        // a tab without a custom view, is skipped.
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
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        BottomSnackBar bottomSnackBar = (BottomSnackBar) this.activity.findCachedView(ViewIds.bottomSnackBar);
        // 0 is View.VISIBLE, so a snack bar that is hidden or missing is left alone.
        if (bottomSnackBar != null && bottomSnackBar.getVisibility() == 0) {
            BottomSnackBar bottomSnackBar2 = (BottomSnackBar) this.activity.findCachedView(ViewIds.bottomSnackBar);
            if (bottomSnackBar2 != null) {
                bottomSnackBar2.hide();
            }
        }
        // The selected title gets the bold style, the reverse of the faded style onTabUnselected
        // applies.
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
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
    }

    public StudentTabListener(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }
}
