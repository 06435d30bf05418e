/*
 * Holds the all-results screen's immutable state, which is only a loading flag, with value
 * equality based on that flag.
 */
package app.assignment.allresult.presenter;


public final class AssignmentAllResultViewState {
    public final boolean isLoading;

    // bit 0 of defaultsMask makes isLoading fall back to true
    public AssignmentAllResultViewState(boolean isLoading, int defaultsMask) {
        // For example, (false, 1) gives isLoading true, because bit 0 is set, and (false, 0) keeps
        // false.
        boolean value = (defaultsMask & 1) != 0 ? true : isLoading;
        this.isLoading = value;
    }

    /**
     * With no arguments, the state starts as loading.
     */
    public AssignmentAllResultViewState() {
        this.isLoading = true;
    }

    @Override
    public boolean equals(Object other) {
        // Two states are equal when they are the same object or when both have the same isLoading
        // value.
        if (this != other) {
            if (other instanceof AssignmentAllResultViewState) {
                AssignmentAllResultViewState state = (AssignmentAllResultViewState) other;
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
        int value = this.isLoading ? 1 : 0;
        // The hash is 1 for a loading state and 0 otherwise, so states that are equal have equal
        // hashes.
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        return new StringBuilder("AssignmentAllResultViewState(isLoading=").append(this.isLoading).append(")").toString();
    }

}
