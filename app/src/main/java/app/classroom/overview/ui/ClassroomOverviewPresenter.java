/*
 * Presenter contract for the classroom overview, typed to its view state.
 */
package app.classroom.overview.ui;

import app.classroom.overview.ClassroomOverviewViewState;
import app.viewstate.ViewStateContract;

public interface ClassroomOverviewPresenter extends ViewStateContract<ClassroomOverviewViewState> {

}
