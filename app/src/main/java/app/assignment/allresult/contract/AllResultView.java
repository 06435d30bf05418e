/*
 * Declares what the all-results presenter needs from its screen: showing the results through an
 * adapter and reaching the hosting activity.
 */
package app.assignment.allresult.contract;

import app.base.localization.ActivityHost;
import app.assignment.allresult.StudentResultAdapter;

public interface AllResultView extends ActivityHost {
    public void setResults(StudentResultAdapter adapter);

    /**
     * The hosting activity (a fragment's own getActivity).
     */
    androidx.fragment.app.FragmentActivity getActivity();
}
