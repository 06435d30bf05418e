/*
 * Immutable view state carrying only a loading flag, with value equality, so two states are equal
 * exactly when their flags match.
 */
package app.onboarding.landing;

public final class AuthenticationViewState {
    public final boolean isLoading;

    /**
     * The no-argument form yields isLoading true, the same result as the masked constructor with
     * bit 0 set.
     */
    public AuthenticationViewState() {
        this.isLoading = true;
    }

    // Bit 0 of the mask selects the default value (true) for isLoading
    public AuthenticationViewState(boolean isLoading, int mask) {
        this.isLoading = (mask & 1) != 0 ? true : isLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AuthenticationViewState) {
                AuthenticationViewState state = (AuthenticationViewState) other;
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
        return loading ? 1 : 0;
    }

    @Override
    public String toString() {
        return "AuthenticationViewState(isLoading=" + this.isLoading + ")";
    }
}
