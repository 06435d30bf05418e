/*
 * Immutable value object holding one loading flag. Equality, hash and text form are based only on
 * that flag.
 */
package app.classroom.roster;

import util.StringFormatter;

public final class LeaderboardWeekViewState {
    public final boolean isLoading;

    public LeaderboardWeekViewState() {
        // Mask 1 makes the no-argument form start with isLoading true.
        this(false, 1);
    }

    // Bit 0 of the mask replaces the given value with the default (loading).
    public LeaderboardWeekViewState(boolean isLoading, int defaultsMask) {
        isLoading = (defaultsMask & 1) != 0 ? true : isLoading;
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Two states are equal exactly when their flags match.
            return (other instanceof LeaderboardWeekViewState) && this.isLoading == ((LeaderboardWeekViewState) other).isLoading;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 1 for loading and 0 otherwise.
        boolean loading = this.isLoading;
        if (loading) {
            return 1;
        }
        return loading ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringFormatter.M("LeaderboardWeekViewState(isLoading=");
        builder.append(this.isLoading);
        builder.append(")");
        return builder.toString();
    }
}
