/*
 * View model whose only work is seeding its state with a loading state, since mask 1 forces
 * isLoading to true.
 */
package assignment.student.ui;

import app.viewstate.BaseViewModel;

public final class AssignmentStudentDetailsViewModel extends BaseViewModel<AssignmentStudentDetailsViewState> {
    public AssignmentStudentDetailsViewModel() {
        this.stateLiveData.setValue(new AssignmentStudentDetailsViewState(false, 1));
    }
}
