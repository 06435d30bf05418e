/*
 * Drives the assignment list screen by turning ClassroomAssignmentsViewModel state into one flat
 * item list: an open group and a closed group, each with a header. restoreState must run before
 * render and saveState, because it creates the lateinit adapter and layout manager they read.
 * setupViews takes the classroom and student ids from the host and requests page 0 of both groups.
 * The adapter's load-more lambdas fetch further pages, and a header toggle asks the view model to
 * update that group's assignments, then rebuilds the list. Navigation, favorite and refresh
 * handling go to helper objects that hold this presenter.
 */
package app.assignment.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.belriria.classroom.R
import com.belriria.classroom.classrooms.ClassroomActivity
import com.belriria.classroom.classrooms.StudentActivity
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.assignment.AssignmentListItem
import com.belriria.network.entities.assignment.ClosedAssignmentsEmptyItem
import com.belriria.network.entities.assignment.ClosedAssignmentsFooter
import com.belriria.network.entities.assignment.ClosedAssignmentsHeader
import com.belriria.network.entities.assignment.OpenAssignmentsEmptyItem
import com.belriria.network.entities.assignment.OpenAssignmentsFooter
import com.belriria.network.entities.assignment.OpenAssignmentsHeader

import app.assignment.list2.AssignmentListAdapter
import app.assignment.list2.AssignmentItemType
import app.assignment.list2.AssignmentsPresenter
import app.assignment.list2.AssignmentsView
import app.ui.text2.DateFormatter
import app.viewstate.BaseViewStatePresenter
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle

class AssignmentListPresenter(@JvmField var view: AssignmentsView, @JvmField var viewModel: ClassroomAssignmentsViewModel) : BaseViewStatePresenter<ClassroomAssignmentsViewState>(view, viewModel), AssignmentsPresenter {

    override fun getView(): AssignmentsView = view

    override fun getViewModel(): ClassroomAssignmentsViewModel = viewModel

    /**
     * Assigned in restoreState; set on the view in saveState.
     */
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var adapter: AssignmentListAdapter
    /**
     * Set in setupViews from the host activity; while it is null, no load request is made.
     */
    private var classroomId: String? = null
    /**
     * Stays null for a ClassroomActivity host, so loads there are not tied to a student.
     */
    private var studentId: String? = null

    /**
     * One listener is shared by the action button, the empty state and the adapter, so all three
     * open the same exercises screen.
     */
    private val argumentClicked = ExercisesClickListener(this)

    private val itemChangeListener = FavoriteToggleAction(this)

    /**
     * The adapter calls this for the open group. It first marks more as pending, then either
     * requests the page number stored in the state (0 if there is no state yet) or clears the flag
     * when the state reports no more.
     */
    private val openLoadMoreAction: () -> Unit = {
        adapter.hasMoreOpen = true

        if (viewModel.stateLiveData.value?.hasMoreOpenAssignments == true) {
            classroomId?.let { viewModel.loadOpenAssignments(it, studentId, viewModel.stateLiveData.value?.openAssignmentsCurrentPage ?: 0) }
        } else {
            adapter.hasMoreOpen = false
            // refresh the list outside of the current layout pass
            Handler(Looper.getMainLooper()).post { adapter.notifyDataSetChanged() }
        }
    }

    /**
     * Same flow as openLoadMoreAction, but for the closed group and its page counter.
     */
    private val closedLoadMoreAction: () -> Unit = {
        adapter.hasMoreClosed = true

        if (viewModel.stateLiveData.value?.hasMoreClosedAssignments == true) {
            classroomId?.let { viewModel.loadClosedAssignments(it, studentId, viewModel.stateLiveData.value?.closedAssignmentsCurrentPage ?: 0) }
        } else {
            adapter.hasMoreClosed = false
            // refresh the list outside of the current layout pass
            Handler(Looper.getMainLooper()).post { adapter.notifyDataSetChanged() }
        }
    }

    /**
     * Rebuilds the whole adapter list from a new state and shows either the list or the empty
     * state.
     */
    override fun render(state: ClassroomAssignmentsViewState) {
        val openAssignments = state.openAssignments
        val closedAssignments = state.closedAssignments
        val totalOpenAssignments = state.openAssignmentsTotalCount
        val totalClosedAssignments = state.closedAssignmentsTotalCount
        val isOpenLoading = state.isOpenAssignmentsLoading
        val isClosedLoading = state.isClosedAssignmentsLoading
        // The page counters are lowered by one, so a state page of 1 gives 0 here and counts as
        // the first page.
        val currentOpenPage = state.openAssignmentsCurrentPage -1
        val currentClosedPage = state.closedAssignmentsCurrentPage -1
        val isOpenUpdated = state.openAssignmentsUpdated
        val isClosedUpdated = state.closedAssignmentsUpdated


        // Nothing is drawn until both lists have arrived, so one finished load alone does not
        // replace the loading placeholders.
        if (openAssignments == null || closedAssignments == null) return
        // The newest date is taken only for the first page and only when the group was not just
        // updated. For example, page 1 and not updated calls findLatestDate, while page 2 gives
        // null.
        val newestOpenAssignmentsDate = if (currentOpenPage == 0)
            if (isOpenUpdated) null else findLatestDate(openAssignments)
        else null
        val newestClosedAssignmentsDate = if (currentClosedPage == 0)
            if (isClosedUpdated) null else findLatestDate(closedAssignments)
        else null

        // A footer is added when fewer items are loaded than the total. For example, 10 loaded of
        // 25 adds one, and a null total counts as 0, so no footer. A card is open when any
        // assignment has a non-empty expectedStatUpdateAt or the group was just updated.
        if (openAssignments.isNotEmpty() || closedAssignments.isNotEmpty()) {
            adapter.updateData(
                    items = buildItems(
                            openAssignments,
                            closedAssignments,
                            openAssignments.size < (totalOpenAssignments
                                    ?: 0),
                            closedAssignments.size < (totalClosedAssignments
                                    ?: 0)),
                    openAssignmentsLoaded = openAssignments.size,
                    openAssignmentsTotal = totalOpenAssignments ?: 0,
                    closedAssignmentsLoaded = closedAssignments.size,
                    closedAssignmentsTotal = totalClosedAssignments ?: 0,
                    isOpenLoading = isOpenLoading,
                    isClosedLoading = isClosedLoading,
                    newestOpenAssignmentsDate = newestOpenAssignmentsDate,
                    newestClosedAssignmentsDate = newestClosedAssignmentsDate,
                    isOpenCardOpen = openAssignments.firstOrNull { it.expectedStatUpdateAt != null && it.expectedStatUpdateAt!!.isNotEmpty() } != null || isOpenUpdated,
                    isClosedCardOpen = closedAssignments.firstOrNull { it.expectedStatUpdateAt != null && it.expectedStatUpdateAt!!.isNotEmpty() } != null || isClosedUpdated,
                    isOpenAutoOpened = isOpenUpdated,
                    isClosedAutoOpened = isClosedUpdated
                    )
            view.setEmptyStateVisible(false)
            view.setNewAssignmentButtonVisible(true)
        } else {
            // With both groups empty, the adapter keeps its previous items and the new-assignment
            // button visibility is left unchanged.
            view.setEmptyStateVisible(true)
        }

    }

    // Rebuilds the list after one group of assignments was updated, keeping the adapter's other values.
    private fun updateAdapterAssignments(isOpen: Boolean, updated: List<Assignment>) {
        val openAssignments: List<Assignment>
        val closedAssignments: List<Assignment>
        if (isOpen) {
            closedAssignments = viewModel.closedAssignments
            openAssignments = updated
        } else {
            openAssignments = viewModel.openAssignments
            closedAssignments = updated
        }
        // The other group comes from the view model. Totals, newest dates and card flags are
        // reused from the adapter, while the loading and auto-opened flags are forced to false.
        // For example, 5 updated open items with an adapter total of 8 still get a footer.
        adapter.updateData(
                items = buildItems(
                        openAssignments,
                        closedAssignments,
                        openAssignments.size < adapter.openAssignmentsTotal,
                        closedAssignments.size < adapter.closedAssignmentsTotal),
                openAssignmentsLoaded = openAssignments.size,
                openAssignmentsTotal = adapter.openAssignmentsTotal,
                closedAssignmentsLoaded = closedAssignments.size,
                closedAssignmentsTotal = adapter.closedAssignmentsTotal,
                isOpenLoading = false,
                isClosedLoading = false,
                newestOpenAssignmentsDate = adapter.newestOpenAssignmentsDate,
                newestClosedAssignmentsDate = adapter.newestClosedAssignmentsDate,
                isOpenCardOpen = adapter.isOpenCardOpen,
                isClosedCardOpen = adapter.isClosedCardOpen,
                isOpenAutoOpened = false,
                isClosedAutoOpened = false
        )
    }

    /**
     * The sort is descending, so the first match is the latest date among assignments that also
     * expect a stat update.
     */
    private fun findLatestDate(list: List<Assignment>): String? {
        // Dates are compared after parsing with DateFormatter.formatter, not as strings.
        val res = list
                // pair each stat update date with whether a stat update is expected
                .map { it.statUpdatedAt to (it.expectedStatUpdateAt.isNullOrEmpty().not()) }
                // keep dates that are set and have an expected stat update
                .filter { !it.first.isNullOrEmpty() && it.second }
                // sort by stat update date, newest first
                .sortedByDescending { DateFormatter.formatter.parse(it.first) }
                // newest such date
                .firstOrNull()
                ?.first
        if (res != null) return res

        // This is reached only when no assignment has both a stat date and an expected update. The
        // ascending sort makes the first match the oldest creation date, and an empty list or no
        // creation dates gives null.
        return list
                // fall back to the creation dates
                .map { it.dateOfCreation }
                // keep the dates that are set
                .filter { !it.isNullOrEmpty() }
                // sort by creation date
                .sortedBy { DateFormatter.formatter.parse(it) }
                // first such date
                .firstOrNull()

    }

    /**
     * A group's footer is added only when the group is non-empty, and an empty group gets exactly
     * one empty item. For example, 2 open items with more to load and no closed items give
     * [OpenHeader, a1, a2, OpenFooter, ClosedHeader, ClosedEmpty].
     */
    fun buildItems(openAssignments: List<Assignment>, closedAssignments: List<Assignment>, isOpenHasMore: Boolean, isClosedHasMore: Boolean): List<AssignmentListItem> {
        val list = mutableListOf<AssignmentListItem>()

        list.add(OpenAssignmentsHeader())
        if (openAssignments.isEmpty()) {
            list.add(OpenAssignmentsEmptyItem())
        } else {
            list.addAll(openAssignments)
            if (isOpenHasMore) list.add(OpenAssignmentsFooter())
        }

        list.add(ClosedAssignmentsHeader())
        if (closedAssignments.isEmpty()) {
            list.add(ClosedAssignmentsEmptyItem())
        } else {
            list.addAll(closedAssignments)
            if (isClosedHasMore) list.add(ClosedAssignmentsFooter())
        }

        return list
    }

    /**
     * Reads adapter and layoutManager, so restoreState must already have run, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    override fun saveState(bundle: Bundle?) {
        // Swipe-to-refresh is wired only when the view provides the layout; otherwise no refresh
        // listener is set.
        view.getSwipeRefreshLayout()?.let {
            it.setColorSchemeColors(ContextCompat.getColor(view.getContext(), R.color.colorBlue))
            it.setOnRefreshListener(AssignmentsRefreshListener(this))
        }
        // The last argument is true unless the context is a ClassroomActivity whose classroom has
        // a non-null dkt.
        view.showEmptyState(EmptyStateClickListener(this), argumentClicked, (view.getContext() as? ClassroomActivity)?.classroom?.dkt == null)

        view.setAdapterAndLayoutManager(adapter, layoutManager)
    }

    /**
     * Creates the adapter and layout manager that render and saveState rely on. Each header
     * starts with one LOADING_ITEM placeholder until the first data replaces the list.
     */
    override fun restoreState(bundle: Bundle?) {
        // The flag after the context is true only for a StudentActivity host. The lambdas passed
        // here read the adapter field, which is assigned by this same statement.
        adapter = AssignmentListAdapter(
                mutableListOf<AssignmentListItem>(
                        OpenAssignmentsHeader(),
                        Assignment("LOADING_ITEM"),
                        ClosedAssignmentsHeader(),
                        Assignment("LOADING_ITEM")
                ),
                1,
                1,
                1,
                1,
                AssignmentClickHandler(this),
                view.getContext(),
                view.getContext() is StudentActivity,
                argumentClicked,
                itemChangeListener,
                openLoadMoreAction,
                closedLoadMoreAction,
                onHeaderToggle
        )

        layoutManager = LinearLayoutManager(view.getContext())

    }

    /**
     * A ClassroomActivity host supplies only the classroom id, while a StudentActivity host
     * supplies both ids from its intent. Both groups then load page 0, and no load is made when no
     * classroom id is found.
     */
    override fun setupViews() {
        view.setupActionButton(ButtonBuilder(view.getContext().resources.getString(R.string.new_assignment), argumentClicked, ButtonStyle.BLUE))
        if (view.getContext() is StudentActivity) {
            classroomId = (view.getContext() as StudentActivity).getIntentClassroom()?.id
            studentId = (view.getContext() as StudentActivity).getIntentClassroomStudent()?.student?.id
        } else if (view.getContext() is ClassroomActivity) {
            classroomId = (view.getContext() as ClassroomActivity).classroom?.id
        }
        classroomId?.let {
            viewModel.loadOpenAssignments(it, studentId, 0, true)
            viewModel.loadClosedAssignments(it, studentId, 0, true)
        }
    }

    /**
     * Only a StudentActivity host runs setupViews from here, which sets the button and triggers
     * the first loads again.
     */
    override fun observeViewModel() {
        if (view.getContext() is StudentActivity) {
            setupViews()
        }
    }

    /**
     * Any other item type throws IllegalArgumentException, and an assignment with a null id makes
     * the !! throw NullPointerException. The refresh spinner is stopped as soon as the request is
     * issued, not when the callback runs.
     */
    @JvmField
    val onHeaderToggle: (AssignmentItemType) -> Unit = { type ->
        val assignments = when (type) {
            AssignmentItemType.OPEN_ASSIGNMENTS_HEADER -> viewModel.openAssignments
            AssignmentItemType.CLOSED_ASSIGNMENTS_HEADER -> viewModel.closedAssignments
            else -> throw IllegalArgumentException("type must be OPEN_ASSIGNMENT_HEADER or CLOSED_ASSIGNMENT_HEADER")
        }.map { it.id!! }
        viewModel.updateAssignments(assignments) { isUpdated: Boolean ->
            // A failed update turns the header into the error text with a refresh link.
            val isOpen = type == AssignmentItemType.OPEN_ASSIGNMENTS_HEADER
            if (isOpen) adapter.isOpenSimpleHeader = !isUpdated else adapter.isClosedSimpleHeader = !isUpdated
            // The toggled group is read back from the view model, so the rebuilt list shows
            // whatever the update left there.
            updateAdapterAssignments(isOpen, if (isOpen) viewModel.openAssignments else viewModel.closedAssignments)
        }
        view.getSwipeRefreshLayout()?.isRefreshing = false
    }

}
