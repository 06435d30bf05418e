/*
 * Immutable view state holding only a loading flag, with value equality, a matching hash and a
 * readable toString.
 */
package app.classroom.assignment.modify.launch;

import util.StringFormatter;

public final class ResultByViewState {
    public final boolean isLoading;

    /**
     * Yields isLoading true, because mask 1 overrides the false.
     */
    public ResultByViewState() {
        this(false, 1);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ResultByViewState) && isLoading == ((ResultByViewState) obj).isLoading;
        }
        return true;
    }

    /**
     * Returns 1 for loading and 0 otherwise. This stays consistent with equals, which compares
     * only isLoading.
     */
    public int hashCode() {
        boolean r0 = isLoading;
        if (r0) {
            return 1;
        }
        return r0 ? 1 : 0;
    }

    public String toString() {
        return StringFormatter.appendAndBuild(StringFormatter.newBuilder("AssignmentResultsByViewState(isLoading="), isLoading, ")");
    }

    // Bit 0 of the mask replaces the given value with the default (true).
    public ResultByViewState(boolean isLoading, int defaults) {
        this.isLoading = (defaults & 1) != 0 ? true : isLoading;
    }
}
