/*
 * Single-flag state holder that tells whether the student assignment details are loading, with
 * equals, hashCode and toString based on that flag.
 */
package assignment.student.ui;

public final class AssignmentStudentDetailsViewState {
    public final boolean isLoading;

    public AssignmentStudentDetailsViewState() {
        // Mask 1 overrides the false argument, so the no-argument state is loading.
        this(false, 1);
    }

    // Mask bit 1 defaults isLoading to true.
    public AssignmentStudentDetailsViewState(boolean isLoading, int mask) {
        isLoading = (mask & 1) != 0 ? true : isLoading;
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AssignmentStudentDetailsViewState) {
                AssignmentStudentDetailsViewState state = (AssignmentStudentDetailsViewState) other;
                if (this.isLoading == state.isLoading) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when loading and 0 otherwise, which matches equals because equals compares
        // only that flag.
        return this.isLoading ? 1 : 0;
    }

    @Override
    public String toString() {
        return "AssignmentStudentDetailsViewState(isLoading=" + this.isLoading + ")";
    }
}
