/*
 * Presenter contract for the assignments screen, bound to ClassroomAssignmentsViewState and adding
 * nothing to ViewStateContract.
 */
package app.assignment.list2;

import app.assignment.ui.ClassroomAssignmentsViewState;
import app.viewstate.ViewStateContract;

public interface AssignmentsPresenter extends ViewStateContract<ClassroomAssignmentsViewState> {
}
