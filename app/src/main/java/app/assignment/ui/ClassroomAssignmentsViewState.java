/*
 * Holds one snapshot of the assignments screen: for each of open and closed assignments, a loading
 * flag, list, total count, more-pages flag, page counter and updated flag. New snapshots come from
 * copy, whose mask has one bit per field in constructor order (1 for open loading up to 0x800 for
 * closed updated) to choose between the old value and the given one, and from the masked
 * constructor, whose bits choose defaults instead. equals, hashCode and toString cover all twelve
 * fields.
 */
package app.assignment.ui;

import com.belriria.network.entities.Assignment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClassroomAssignmentsViewState {
    public final boolean isOpenAssignmentsLoading;
    public final boolean isClosedAssignmentsLoading;
    /**
     * Lists are passed along by reference in copy, and the view model changes them in place, so an
     * older snapshot can share the same list object.
     */
    public List<Assignment> openAssignments;
    public List<Assignment> closedAssignments;
    /**
     * Null until a non-filtered reply gives a server total, and reset to null on reload.
     */
    public Integer openAssignmentsTotalCount;
    public Integer closedAssignmentsTotalCount;
    /**
     * True while the number held is below the server total.
     */
    public boolean hasMoreClosedAssignments;
    public boolean hasMoreOpenAssignments;
    /**
     * Counts non-filtered replies since the last reload; it is not the page argument sent to the
     * server.
     */
    public int openAssignmentsCurrentPage;
    public int closedAssignmentsCurrentPage;
    /**
     * Set true by a filtered refresh of the open list and false by a normal page;
     * closedAssignmentsUpdated follows the same rule for the closed list.
     */
    public boolean openAssignmentsUpdated;
    public boolean closedAssignmentsUpdated;

    // Each set bit of mask keeps the state's current value instead of the matching argument.
    public static ClassroomAssignmentsViewState copy(ClassroomAssignmentsViewState state, boolean isOpenAssignmentsLoading,
            boolean isClosedAssignmentsLoading, List openAssignments, List closedAssignments,
            Integer openAssignmentsTotalCount, Integer closedAssignmentsTotalCount, boolean hasMoreClosedAssignments,
            boolean hasMoreOpenAssignments, int openAssignmentsCurrentPage, int closedAssignmentsCurrentPage,
            boolean openAssignmentsUpdated, boolean closedAssignmentsUpdated, int mask) {
        // state must not be null, as every field is read from it; e.g. mask 4093 has every bit but
        // 2 set, so only isClosedAssignmentsLoading comes from its argument and the other eleven
        // fields come from state.
        boolean newOpenLoading = (mask & 1) != 0 ? state.isOpenAssignmentsLoading : isOpenAssignmentsLoading;
        boolean newClosedLoading = (mask & 2) != 0 ? state.isClosedAssignmentsLoading : isClosedAssignmentsLoading;
        List newOpenAssignments = (mask & 4) != 0 ? state.openAssignments : openAssignments;
        List newClosedAssignments = (mask & 8) != 0 ? state.closedAssignments : closedAssignments;
        Integer newOpenTotal = (mask & 0x10) != 0 ? state.openAssignmentsTotalCount : openAssignmentsTotalCount;
        Integer newClosedTotal = (mask & 0x20) != 0 ? state.closedAssignmentsTotalCount : closedAssignmentsTotalCount;
        boolean newHasMoreClosed = (mask & 0x40) != 0 ? state.hasMoreClosedAssignments : hasMoreClosedAssignments;
        boolean newHasMoreOpen = (mask & 0x80) != 0 ? state.hasMoreOpenAssignments : hasMoreOpenAssignments;
        int newOpenPage = (mask & 0x100) != 0 ? state.openAssignmentsCurrentPage : openAssignmentsCurrentPage;
        int newClosedPage = (mask & 0x200) != 0 ? state.closedAssignmentsCurrentPage : closedAssignmentsCurrentPage;
        boolean newOpenUpdated = (mask & 0x400) != 0 ? state.openAssignmentsUpdated : openAssignmentsUpdated;
        boolean newClosedUpdated = (mask & 0x800) != 0 ? state.closedAssignmentsUpdated : closedAssignmentsUpdated;
        return new ClassroomAssignmentsViewState(newOpenLoading, newClosedLoading, newOpenAssignments,
                newClosedAssignments, newOpenTotal, newClosedTotal, newHasMoreClosed, newHasMoreOpen, newOpenPage,
                newClosedPage, newOpenUpdated, newClosedUpdated);
    }

    /**
     * Same as the masked constructor with 4095: both loading flags true, lists and totals null,
     * everything else false or 0.
     */
    public ClassroomAssignmentsViewState() {
        this(false, false, null, null, null, null, false, false, 0, 0, false, false, 4095);
    }

    public ClassroomAssignmentsViewState(boolean isOpenAssignmentsLoading, boolean isClosedAssignmentsLoading,
            List<Assignment> openAssignments, List<Assignment> closedAssignments, Integer openAssignmentsTotalCount,
            Integer closedAssignmentsTotalCount, boolean hasMoreClosedAssignments, boolean hasMoreOpenAssignments,
            int openAssignmentsCurrentPage, int closedAssignmentsCurrentPage, boolean openAssignmentsUpdated,
            boolean closedAssignmentsUpdated) {
        this.isOpenAssignmentsLoading = isOpenAssignmentsLoading;
        this.isClosedAssignmentsLoading = isClosedAssignmentsLoading;
        this.openAssignments = openAssignments;
        this.closedAssignments = closedAssignments;
        this.openAssignmentsTotalCount = openAssignmentsTotalCount;
        this.closedAssignmentsTotalCount = closedAssignmentsTotalCount;
        this.hasMoreClosedAssignments = hasMoreClosedAssignments;
        this.hasMoreOpenAssignments = hasMoreOpenAssignments;
        this.openAssignmentsCurrentPage = openAssignmentsCurrentPage;
        this.closedAssignmentsCurrentPage = closedAssignmentsCurrentPage;
        this.openAssignmentsUpdated = openAssignmentsUpdated;
        this.closedAssignmentsUpdated = closedAssignmentsUpdated;
    }

    // Each set bit of mask uses the default value instead of the matching argument; lists and totals start as null.
    public ClassroomAssignmentsViewState(boolean isOpenAssignmentsLoading, boolean isClosedAssignmentsLoading,
            List openAssignments, List closedAssignments, Integer openAssignmentsTotalCount,
            Integer closedAssignmentsTotalCount, boolean hasMoreClosedAssignments, boolean hasMoreOpenAssignments,
            int openAssignmentsCurrentPage, int closedAssignmentsCurrentPage, boolean openAssignmentsUpdated,
            boolean closedAssignmentsUpdated, int mask) {
        // For the two loading flags the default is true, not false; e.g. mask 4094 keeps the given
        // open loading flag and sets the closed one to true, while mask bits 4, 8, 0x10 and 0x20
        // have no effect here.
        this((mask & 1) != 0 ? true : isOpenAssignmentsLoading, (mask & 2) == 0 ? isClosedAssignmentsLoading : true,
                null, null, null, null, (mask & 0x40) != 0 ? false : hasMoreClosedAssignments,
                (mask & 0x80) != 0 ? false : hasMoreOpenAssignments, (mask & 0x100) != 0 ? 0 : openAssignmentsCurrentPage,
                (mask & 0x200) != 0 ? 0 : closedAssignmentsCurrentPage, (mask & 0x400) != 0 ? false : openAssignmentsUpdated,
                (mask & 0x800) == 0 ? closedAssignmentsUpdated : false);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once without comparing fields.
        if (this != o) {
            if (o instanceof ClassroomAssignmentsViewState) {
                ClassroomAssignmentsViewState other = (ClassroomAssignmentsViewState) o;
                // Lists and totals are compared through their own equals, null-safe via
                // Intrinsics.areEqual, so two different lists with equal elements match.
                if (isOpenAssignmentsLoading == other.isOpenAssignmentsLoading
                        && isClosedAssignmentsLoading == other.isClosedAssignmentsLoading
                        && Intrinsics.areEqual(openAssignments, other.openAssignments)
                        && Intrinsics.areEqual(closedAssignments, other.closedAssignments)
                        && Intrinsics.areEqual(openAssignmentsTotalCount, other.openAssignmentsTotalCount)
                        && Intrinsics.areEqual(closedAssignmentsTotalCount, other.closedAssignmentsTotalCount)
                        && hasMoreClosedAssignments == other.hasMoreClosedAssignments
                        && hasMoreOpenAssignments == other.hasMoreOpenAssignments
                        && openAssignmentsCurrentPage == other.openAssignmentsCurrentPage
                        && closedAssignmentsCurrentPage == other.closedAssignmentsCurrentPage
                        && openAssignmentsUpdated == other.openAssignmentsUpdated
                        && closedAssignmentsUpdated == other.closedAssignmentsUpdated) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals with a multiplier of 31, counting booleans as 1 or 0 and
        // null as 0, so equal snapshots hash alike.
        int result = isOpenAssignmentsLoading ? 1 : 0;
        result = result * 31 + (isClosedAssignmentsLoading ? 1 : 0);
        result = result * 31 + (openAssignments != null ? openAssignments.hashCode() : 0);
        result = result * 31 + (closedAssignments != null ? closedAssignments.hashCode() : 0);
        result = result * 31 + (openAssignmentsTotalCount != null ? openAssignmentsTotalCount.hashCode() : 0);
        result = result * 31 + (closedAssignmentsTotalCount != null ? closedAssignmentsTotalCount.hashCode() : 0);
        result = result * 31 + (hasMoreClosedAssignments ? 1 : 0);
        result = result * 31 + (hasMoreOpenAssignments ? 1 : 0);
        result = result * 31 + openAssignmentsCurrentPage;
        result = result * 31 + closedAssignmentsCurrentPage;
        result = result * 31 + (openAssignmentsUpdated ? 1 : 0);
        result = result * 31 + (closedAssignmentsUpdated ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, lists through their own toString.
        return new StringBuilder("ClassroomAssignmentsViewState(isOpenAssignmentsLoading=").append(isOpenAssignmentsLoading)
                .append(", isClosedAssignmentsLoading=").append(isClosedAssignmentsLoading)
                .append(", openAssignments=").append(openAssignments)
                .append(", closedAssignments=").append(closedAssignments)
                .append(", openAssignmentsTotalCount=").append(openAssignmentsTotalCount)
                .append(", closedAssignmentsTotalCount=").append(closedAssignmentsTotalCount)
                .append(", hasMoreClosedAssignments=").append(hasMoreClosedAssignments)
                .append(", hasMoreOpenAssignments=").append(hasMoreOpenAssignments)
                .append(", openAssignmentsCurrentPage=").append(openAssignmentsCurrentPage)
                .append(", closedAssignmentsCurrentPage=").append(closedAssignmentsCurrentPage)
                .append(", openAssignmentsUpdated=").append(openAssignmentsUpdated)
                .append(", closedAssignmentsUpdated=").append(closedAssignmentsUpdated)
                .append(")").toString();
    }
}
