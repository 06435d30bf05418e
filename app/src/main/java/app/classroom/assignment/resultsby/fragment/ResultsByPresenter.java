/*
 * Presenter type that ComponentLookup resolves from Koin for ResultsByFragment, bound to
 * AssignmentViewState.
 */
package app.classroom.assignment.resultsby.fragment;

import app.assignment.viewmodel.AssignmentViewState;
import app.viewstate.ViewStateContract;

public interface ResultsByPresenter extends ViewStateContract<AssignmentViewState> {
}
