/*
 * Holds the assignment details screen state and seeds it with its first value; the repository is
 * only checked for null and is not stored.
 */
package app.assignment.actions;

import app.data.repository.AssignmentRepository;
import app.viewstate.BaseViewModel;

public final class AssignmentDetailsViewModel extends BaseViewModel<AssignmentDetailsViewState> {
    public AssignmentDetailsViewModel(AssignmentRepository assignmentRepository) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentRepository, "assignmentController");
        // Mask 3 sets both default bits, so the false and null given here are ignored and the
        // state starts loading with no assignment.
        stateLiveData.setValue(new AssignmentDetailsViewState(false, null, 3));
    }
}
