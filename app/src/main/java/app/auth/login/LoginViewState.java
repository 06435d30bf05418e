/*
 * Immutable login-screen state holding one isLoading flag, with equality based on that flag. The
 * no-argument constructor always sets true. The two-argument one sets true whenever mask bit 1 is
 * set and otherwise uses the given flag: (false, 1) gives true, (false, 0) gives false.
 */
package app.auth.login;

public final class LoginViewState {
    public final boolean isLoading;

    public LoginViewState() {
        isLoading = true;
    }

    // Bit 1 of the mask selects the default value for isLoading
    public LoginViewState(boolean isLoading, int defaultsMask) {
        boolean value = (defaultsMask & 1) != 0 ? true : isLoading;
        this.isLoading = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoginViewState) {
                LoginViewState state = (LoginViewState) other;
                if (isLoading == state.isLoading) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int isLoading = this.isLoading ? 1 : 0;
        // Returns 1 for true and 0 for false.
        return isLoading != 0 ? 1 : isLoading;
    }

    @Override
    public String toString() {
        return "LoginViewState(isLoading=" + isLoading + ")";
    }
}
