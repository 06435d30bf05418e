/*
 * Keeps tab titles and the current page in step with tab selection. A title leaving selection gets
 * the RobotoMedium16WhiteTransparent style, and the newly selected one gets the bold style,
 * matching the bold first tab set when tabs are configured. Selecting a tab also resets the
 * presenter of the fragment at that position, when that fragment is one of the two list screens
 * handled.
 */
package exercises.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.belriria.classroom.R;
import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.classroom.view.custom.snackbar.BottomSnackBar;

import androidx.fragment.app.Fragment;

import app.resources.ids.ViewIds;
import app.pelmetro.view.PelmeTroFragment;
import search.library.SearchLibraryFragment;

/**
 * Restyles the tab titles when the selected tab changes.
 */
public final class ExercisesTabListener implements TabLayout.OnTabSelectedListener {
    public final ExercisesParentActivity activity;

    public ExercisesTabListener(final ExercisesParentActivity activity) {
        this.activity = activity;
    }

    // Not used
    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        final TextView textView = tab != null && tab.getCustomView() != null ? (TextView) tab.getCustomView().findViewById(R.id.tabTitle) : null;

        if (textView != null) {
            TextViewCompat.setTextAppearance(textView, R.style.RobotoMedium16WhiteTransparent);
        }
    }

    /**
     * Hides the bottom snack bar, bolds the title of the selected tab
     * and clears the presenter of the selected page.
     */
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        final BottomSnackBar bottomSnackBar = (BottomSnackBar) activity.findViewById(ViewIds.bottomSnackBar);

        // The bar is hidden only when it is showing; it is looked up again before hide, so a
        // missing view never throws.
        if (bottomSnackBar != null && bottomSnackBar.getVisibility() == View.VISIBLE) {
            final BottomSnackBar bottomSnackBar2 = (BottomSnackBar) activity.findViewById(ViewIds.bottomSnackBar);
            if (bottomSnackBar2 != null) {
                bottomSnackBar2.hide();
            }
        }

        final TextView textView = tab != null && tab.getCustomView() != null ? (TextView) tab.getCustomView().findViewById(R.id.tabTitle) : null;

        if (textView != null) {
            TextViewCompat.setTextAppearance(textView, R.style.RobotoBold16);
        }

        try {
            // The page is the adapter fragment at the tab's position, or at 0 for a null tab; a
            // missing adapter or a position past the list throws and is swallowed below.
            Fragment fragment = activity.viewPagerAdapter.fragments.get(tab != null ? tab.getPosition() : 0);

            // Fragments of other types are left as they are.
            if (fragment instanceof SearchLibraryFragment) {
                final SearchLibraryFragment searchLibraryFragment = (SearchLibraryFragment) fragment;
                searchLibraryFragment.clearPresenter();
            } else if (fragment instanceof PelmeTroFragment) {
                final PelmeTroFragment pelmeTroFragment = (PelmeTroFragment) fragment;
                pelmeTroFragment.clearPresenter();
            }
        } catch (Exception e) {
            // no adapter or page yet: nothing to clear
        }
    }
}
