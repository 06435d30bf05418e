package app.assignment.ui

import app.assignment.list2.AssignmentListAdapter
import com.belriria.network.entities.assignment.AssignmentListItem

/**
 * updateData as the list presenter names its values: the loading flags show the footers'
 * spinners, the newest dates and card flags the headers' refresh lines, and an auto-opened group
 * may clear its refresh date.
 */
fun AssignmentListAdapter.updateData(
    items: List<AssignmentListItem>,
    openAssignmentsLoaded: Int,
    openAssignmentsTotal: Int,
    closedAssignmentsLoaded: Int,
    closedAssignmentsTotal: Int,
    isOpenLoading: Boolean,
    isClosedLoading: Boolean,
    newestOpenAssignmentsDate: String?,
    newestClosedAssignmentsDate: String?,
    isOpenCardOpen: Boolean,
    isClosedCardOpen: Boolean,
    isOpenAutoOpened: Boolean,
    isClosedAutoOpened: Boolean
) = updateData(
    items, openAssignmentsLoaded, openAssignmentsTotal, closedAssignmentsLoaded, closedAssignmentsTotal,
    isOpenLoading, isClosedLoading, newestOpenAssignmentsDate, newestClosedAssignmentsDate,
    isOpenCardOpen, isClosedCardOpen, isOpenAutoOpened, isClosedAutoOpened
)
