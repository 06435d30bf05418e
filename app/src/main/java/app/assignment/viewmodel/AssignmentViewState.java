/*
 * Value holder for the assignment screen: a loading flag, the current Assignment and whether a
 * manual refresh finished, with value-based equals, hashCode and toString and a copy helper whose
 * int mask picks which fields come from the source state.
 */
package app.assignment.viewmodel;

import com.belriria.network.entities.Assignment;

import kotlin.jvm.internal.Intrinsics;

public final class AssignmentViewState {
    public Assignment assignment;
    public final boolean isLoading;
    public boolean isManualRefreshDone;

    /**
     * Mask 7 yields isLoading true, a null assignment and isManualRefreshDone false.
     */
    public AssignmentViewState() {
        this(false, null, false, 7);
    }

    /**
     * Each set mask bit takes that field from the source instead of the argument: bit 1 isLoading,
     * bit 2 assignment, bit 4 isManualRefreshDone. For example mask 2 on a state holding
     * assignment A, with arguments false and true, returns (false, A, true).
     */
    public static AssignmentViewState copy$default(AssignmentViewState assignmentViewState, boolean isLoading, Assignment assignment, boolean isManualRefreshDone, int mask) {
        if ((mask & 1) != 0) {
            isLoading = assignmentViewState.isLoading;
        }
        if ((mask & 2) != 0) {
            assignment = assignmentViewState.assignment;
        }
        if ((mask & 4) != 0) {
            isManualRefreshDone = assignmentViewState.isManualRefreshDone;
        }
        return new AssignmentViewState(isLoading, assignment, isManualRefreshDone);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AssignmentViewState) {
                AssignmentViewState other = (AssignmentViewState) obj;
                // Assignments are compared with Intrinsics.areEqual, which treats two nulls as
                // equal.
                if (this.isLoading == other.isLoading && Intrinsics.areEqual(this.assignment, other.assignment) && this.isManualRefreshDone == other.isManualRefreshDone) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int loading = this.isLoading ? 1 : 0;
        // Combines the fields as ((loading * 31) + assignmentHash) * 31 + refreshDone, with
        // booleans as 1 or 0; loading true, a null assignment and refresh done give (31 + 0) * 31
        // + 1 = 962.
        int loadingHash = (loading != 0 ? 1 : loading) * 31;
        Assignment assignment = this.assignment;
        int hashCode = (loadingHash + (assignment != null ? assignment.hashCode() : 0)) * 31;
        int refreshDone = this.isManualRefreshDone ? 1 : 0;
        return hashCode + (refreshDone == 0 ? refreshDone : 1);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("AssignmentViewState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", assignment=");
        builder.append(this.assignment);
        builder.append(", isManualRefreshDone=");
        builder.append(this.isManualRefreshDone);
        builder.append(')');
        return builder.toString();
    }

    public AssignmentViewState(boolean isLoading, Assignment assignment, boolean isManualRefreshDone) {
        this.isLoading = isLoading;
        this.assignment = assignment;
        this.isManualRefreshDone = isManualRefreshDone;
    }

    // Bits of mask select defaults: 1 = loading, 4 = not refreshed; the assignment always starts empty.
    public AssignmentViewState(boolean isLoading, Assignment assignment, boolean isManualRefreshDone, int mask) {
        isLoading = (mask & 1) != 0 ? true : isLoading;
        int assignmentBit = mask & 2;
        isManualRefreshDone = (mask & 4) != 0 ? false : isManualRefreshDone;
        this.isLoading = isLoading;
        this.assignment = null;
        this.isManualRefreshDone = isManualRefreshDone;
    }
}
