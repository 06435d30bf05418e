/*
 * Immutable state for a new-password screen holding a single loading flag, compared, hashed and
 * printed by that flag alone.
 */
package app.auth.resetpassword.ui;

public final class NewPasswordViewState {

    public final boolean isLoading;

    /**
     * The no-argument form starts in the loading state.
     */
    public NewPasswordViewState() {
        isLoading = true;
    }

    /**
     * Worked case: (false, 1) gives isLoading true because 1 & 1 is nonzero, while (false, 0)
     * keeps false.
     */
    public NewPasswordViewState(boolean isLoading, int defaults) {
        // Bit 0 of defaults selects the default value (true) for isLoading.
        this.isLoading = (defaults & 1) != 0 ? true : isLoading;
    }

    /**
     * Equal when the other object is the same instance or a NewPasswordViewState with the same
     * flag; null or any other type gives false.
     */
    @Override public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NewPasswordViewState) {
                NewPasswordViewState otherState = (NewPasswordViewState)other;
                if (this.isLoading == otherState.isLoading)
                    return true;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * 1 for loading and 0 otherwise, so equal states always hash alike.
     */
    @Override public final int hashCode() {
        int result = this.isLoading ? 1 : 0;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewPasswordViewState").append("(");
        sb.append("isLoading=" + isLoading).append(")");
        return sb.toString();
    }
}
