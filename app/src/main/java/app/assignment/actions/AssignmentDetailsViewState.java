/*
 * Carries the details screen's loading flag and loaded assignment, with equality and hashing over
 * both fields so that states with the same flag and equal assignments match.
 */
package app.assignment.actions;

import com.belriria.network.entities.Assignment;

public final class AssignmentDetailsViewState {
    public final boolean isLoading;

    public Assignment assignment;

    public AssignmentDetailsViewState() {
        this.isLoading = true;
        this.assignment = null;
    }

    /**
     * Bit 1 of i forces isLoading to true and bit 2 forces assignment to null, whatever was
     * passed; e.g. i = 2 keeps z but drops the assignment, and i = 0 keeps both.
     */
    public AssignmentDetailsViewState(boolean z, Assignment assignment, int i) {
        z = (i & 1) != 0 ? true : z;
        int assignmentFlag = i & 2;
        this.isLoading = z;
        this.assignment = assignmentFlag != 0 ? null : assignment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // The states are equal when they are the same object, or when both flags match and the
            // assignments are equal by areEqual, which counts two nulls as equal.
            if (!(obj instanceof AssignmentDetailsViewState) || this.isLoading != ((AssignmentDetailsViewState) obj).isLoading || !kotlin.jvm.internal.Intrinsics.areEqual(this.assignment, ((AssignmentDetailsViewState) obj).assignment)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.isLoading;
        // Loading adds 31 and not loading adds 0, so with a null assignment the hash is 31 or 0.
        int i = (z ? 1 : 0) * 31;
        Assignment assignment = this.assignment;
        return i + (assignment != null ? assignment.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AssignmentDetailsViewState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", assignment=");
        builder.append(this.assignment);
        builder.append(")");
        return builder.toString();
    }
}
