/*
 * Immutable screen state with a single isLoading flag, compared by value.
 */
package app.teacher.accountcreated;

public final class AccountCreatedViewState {
    public final boolean isLoading;

    public AccountCreatedViewState() {
        this.isLoading = true;
    }

    // Bit 0 of the mask selects the default value (true) for isLoading
    public AccountCreatedViewState(boolean isLoading, int defaultsMask) {
        // Examples: (false, 1) gives true, (false, 0) gives false, (true, 0) gives true.
        this.isLoading = (defaultsMask & 1) != 0 ? true : isLoading;
    }

    @Override
    public boolean equals(Object other) {
        // Two states are equal exactly when their isLoading flags match.
        if (this != other) {
            if (other instanceof AccountCreatedViewState) {
                AccountCreatedViewState state = (AccountCreatedViewState)other;
                if (this.isLoading == state.isLoading) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        boolean loading = this.isLoading;
        // Gives 1 for true and 0 for false, matching equals.
        return loading ? 1 : (loading ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AccountCreatedViewState(isLoading=" + this.isLoading + ")";
    }
}
