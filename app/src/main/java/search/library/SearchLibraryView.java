/*
 * Contract the search-library screen offers its presenter: the title input, the empty state, the
 * list container and the config tap target. SearchLibraryFragment implements it and satisfies
 * getActivity through Fragment.
 */
package search.library;

import android.view.View;
import android.widget.LinearLayout;

import app.base.localization.ActivityHost;

public interface SearchLibraryView extends ActivityHost {

    void setSearchTitle(String title);

    void setEmptyStateVisible(boolean isVisible);

    LinearLayout getLibraryList();

    void setConfigClickListener(View.OnClickListener clickListener);

    /**
     * The hosting activity (a fragment's own getActivity).
     */
    androidx.fragment.app.FragmentActivity getActivity();

}
