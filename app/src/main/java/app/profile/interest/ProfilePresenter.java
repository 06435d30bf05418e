/*
 * Presenter contract for the student profile view state.
 */
package app.profile.interest;

import app.classroom.skills.overview.StudentProfileViewState;
import app.viewstate.ViewStateContract;

public interface ProfilePresenter extends ViewStateContract<StudentProfileViewState> {
}
