/*
 * Immutable view state with a single isLoading flag; equality, hash code and string form all
 * follow that flag.
 */
package app.classroom.launcher;

public final class LessonsViewState {
    public final boolean isLoading;

    public LessonsViewState() {
        this(false, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LessonsViewState) {
                LessonsViewState that = (LessonsViewState) other;
                if (this.isLoading == that.isLoading) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.isLoading ? 1 : 0;
        // The hash is 1 when loading and 0 otherwise, which matches equals.
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        String result = "UpcomingLessonsViewState(isLoading=" + this.isLoading + ")";
        return result;
    }

    // Bit 1 of the mask replaces isLoading with its default, true
    public LessonsViewState(boolean isLoading, int defaultStruct) {
        // For example, (false, 1) yields isLoading true and (false, 0) keeps false; the
        // no-argument constructor uses mask 1.
        if ((defaultStruct & 1) != 0) {
            isLoading = true;
        }
        this.isLoading = isLoading;
    }
}
