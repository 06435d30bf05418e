/*
 * Presenter contract for the details screen, typed to AssignmentViewState.
 */
package assignment.details.view;

import app.viewstate.ViewStateContract;
import app.assignment.viewmodel.AssignmentViewState;

public interface AssignmentDetailsPresenter extends ViewStateContract<AssignmentViewState> {
}
