/*
 * Value holder for the student assignment screen: a loading flag, the fetched details and whether
 * the last load was a manual refresh. The mask constructor and copy$default follow the
 * default-argument pattern, in which each mask bit picks a default or a kept value instead of the
 * passed one. equals, hashCode and toString all work on the three fields, so two states with the
 * same fields are equal.
 */
package assignment.student.state;

import com.belriria.network.entities.StudentAssignmentDetails;

import kotlin.jvm.internal.Intrinsics;

public final class AssignmentStudentViewState {
    public final boolean isLoading;
    /**
     * Unlike isLoading, this field and the next are not final, so a state can still change after
     * it is published.
     */
    public StudentAssignmentDetails studentAssignmentDetails;
    public boolean isManualRefreshDone;

    public AssignmentStudentViewState() {
        // Mask 7 gives isLoading true and isManualRefreshDone false; bit 2 has no effect in this
        // constructor.
        this(false, null, false, 7);
    }

    // Mask bit 1 defaults isLoading to true, bit 4 defaults isManualRefreshDone to false;
    // the details always start out empty here.
    public AssignmentStudentViewState(boolean isLoading, StudentAssignmentDetails studentAssignmentDetails,
            boolean isManualRefreshDone, int mask) {
        isLoading = (mask & 1) != 0 ? true : isLoading;
        isManualRefreshDone = (mask & 4) != 0 ? false : isManualRefreshDone;
        this.isLoading = isLoading;
        this.studentAssignmentDetails = null;
        this.isManualRefreshDone = isManualRefreshDone;
    }

    public AssignmentStudentViewState(boolean isLoading, StudentAssignmentDetails studentAssignmentDetails,
            boolean isManualRefreshDone) {
        this.isLoading = isLoading;
        this.studentAssignmentDetails = studentAssignmentDetails;
        this.isManualRefreshDone = isManualRefreshDone;
    }

    // Each set mask bit keeps the value of the given state instead of the argument.
    public static AssignmentStudentViewState copy$default(AssignmentStudentViewState state, boolean isLoading,
            StudentAssignmentDetails studentAssignmentDetails, boolean isManualRefreshDone, int mask) {
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 2) != 0) {
            studentAssignmentDetails = state.studentAssignmentDetails;
        }
        if ((mask & 4) != 0) {
            isManualRefreshDone = state.isManualRefreshDone;
        }
        // Example: copy$default(s, false, null, true, 2) keeps the details of s and returns
        // loading false with the refresh flag true.
        return new AssignmentStudentViewState(isLoading, studentAssignmentDetails, isManualRefreshDone);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AssignmentStudentViewState) {
                AssignmentStudentViewState state = (AssignmentStudentViewState) other;
                // Intrinsics.areEqual treats two null details as equal and otherwise calls equals.
                if (this.isLoading == state.isLoading
                        && Intrinsics.areEqual(this.studentAssignmentDetails, state.studentAssignmentDetails)
                        && this.isManualRefreshDone == state.isManualRefreshDone) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.isLoading ? 1 : 0) * 31;
        StudentAssignmentDetails details = this.studentAssignmentDetails;
        // Example: loading true, null details and refresh false give (1 * 31 + 0) * 31 + 0 = 961.
        result = (result + (details != null ? details.hashCode() : 0)) * 31;
        return result + (this.isManualRefreshDone ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AssignmentStudentViewState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", studentAssignmentDetails=");
        builder.append(this.studentAssignmentDetails);
        builder.append(", isManualRefreshDone=");
        builder.append(this.isManualRefreshDone);
        builder.append(")");
        return builder.toString();
    }
}
