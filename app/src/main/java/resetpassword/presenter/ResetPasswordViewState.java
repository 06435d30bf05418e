/*
 * Immutable state for the reset-password screen holding a single loading flag, compared, hashed
 * and printed by that flag alone.
 */
package resetpassword.presenter;

public final class ResetPasswordViewState {
    public final boolean isLoading;

    /**
     * The no-argument form starts in the loading state.
     */
    public ResetPasswordViewState() {
        isLoading = true;
    }

    /**
     * Worked case: (false, 1) yields isLoading true because 1 & 1 is nonzero, while (false, 0)
     * keeps false, as the view model's seed shows.
     */
    public ResetPasswordViewState(boolean isLoading, int defaults) {
        // Bit 0 of defaults selects the default value (true) for isLoading.
        this.isLoading = (defaults & 1) != 0 ? true : isLoading;
    }

    /**
     * Equal for the same instance or a ResetPasswordViewState with the same flag; null or other
     * types give false.
     */
    @Override public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResetPasswordViewState) {
                ResetPasswordViewState otherState = (ResetPasswordViewState)other;
                if (this.isLoading == otherState.isLoading)
                    return true;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * 1 when loading and 0 otherwise, matching equals.
     */
    @Override public final int hashCode() {
        int result = this.isLoading ? 1 : 0;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResetPasswordViewState").append("(");
        sb.append("isLoading=" + isLoading).append(")");
        return sb.toString();
    }
}
