/*
 * Holds the create-account form: a final loading flag plus name, email and password. Callbacks
 * build each new state with copy, whose mask decides which fields carry over from the source.
 * equals, hashCode and toString cover all four fields.
 */
package app.auth.createaccount;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAccountViewState {
    public final boolean isLoading;
    public String name;
    public String email;
    public String password;

    // Bit 0 of defaultsMask selects the default isLoading value; the text fields always start empty
    public CreateAccountViewState(boolean isLoading, String name, String email, String password, int defaultsMask) {
        // With mask 15, as the no-argument constructor passes, isLoading is true whatever the
        // argument. With mask 0 the argument is kept.
        boolean loading = (defaultsMask & 1) != 0 ? true : isLoading;
        this.isLoading = loading;
        this.name = null;
        this.email = null;
        this.password = null;
    }

    // Each set bit of defaultsMask keeps the corresponding field of the source state
    public static CreateAccountViewState copy(CreateAccountViewState state, boolean isLoading, String name, String email,
                                              String password, int defaultsMask) {
        boolean newIsLoading = (defaultsMask & 1) != 0 ? state.isLoading : isLoading;
        String newName = (defaultsMask & 2) != 0 ? state.name : name;
        String newEmail = (defaultsMask & 4) != 0 ? state.email : email;
        String newPassword = (defaultsMask & 8) != 0 ? state.password : password;
        // The result is built with the four-argument constructor, so the chosen values are stored
        // as given. For example, mask 11 (bits 0, 1 and 3) keeps isLoading, name and password and
        // takes the new email.
        return new CreateAccountViewState(newIsLoading, newName, newEmail, newPassword);
    }

    public CreateAccountViewState() {
        // Mask 15 yields a loading state with all text fields null.
        this(false, null, null, null, 15);
    }

    public CreateAccountViewState(boolean isLoading, String name, String email, String password) {
        this.isLoading = isLoading;
        this.name = name;
        this.email = email;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true. Otherwise the other object must be a
        // CreateAccountViewState with an equal flag and null-safe equal strings.
        if (this != other) {
            if (other instanceof CreateAccountViewState) {
                CreateAccountViewState state = (CreateAccountViewState) other;
                if (isLoading == state.isLoading && Intrinsics.areEqual(name, state.name)
                        && Intrinsics.areEqual(email, state.email) && Intrinsics.areEqual(password, state.password)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, counting null strings as 0. For example,
        // loading with all fields null gives 1*31=31, then 961, then 29791, then 29791+0 = 29791.
        int result = (isLoading ? 1 : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (email != null ? email.hashCode() : 0)) * 31;
        return result + (password != null ? password.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("CreateAccountViewState(isLoading=").append(isLoading).append(", name=").append(name)
                .append(", email=").append(email).append(", password=").append(password).append(")").toString();
    }
}
