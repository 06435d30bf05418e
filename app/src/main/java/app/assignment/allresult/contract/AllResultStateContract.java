/*
 * Ties the generic view-state contract to AssignmentAllResultViewState for the all-results screen.
 */
package app.assignment.allresult.contract;

import app.viewstate.ViewStateContract;
import app.assignment.allresult.presenter.AssignmentAllResultViewState;

public interface AllResultStateContract extends ViewStateContract<AssignmentAllResultViewState> {
}
