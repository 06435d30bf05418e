/*
 * Drives the assignment details screen by wiring swipe-refresh and four action buttons to action
 * objects, then turning each AssignmentViewState into calls on AssignmentDetailsView. Most of
 * render branches on whether the hosting context is an AssignmentActivity showing one lesson of a
 * bundle ("bundle-lesson mode"). In that mode it picks a single lesson's info and completion rate;
 * otherwise it shows the whole assignment and, for bundles, a list of its lessons. The flags
 * refreshing, lessonsLoaded and showEditControl carry state between calls. Clicks and favorite
 * toggles in the lesson list go through the two listener properties at the end.
 */
package app.assignment.actions

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.assignment.list.AssignmentAdapter
import app.assignment.viewmodel.AddFavoriteResponseConsumer
import app.assignment.viewmodel.AssignmentViewModel
import app.assignment.viewmodel.AssignmentViewState
import app.assignment.viewmodel.DeleteResponseConsumer
import app.assignment.viewmodel.FetchErrorConsumer
import app.assignment.viewmodel.UpdateErrorConsumer
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.ui.style.TextViewStyler
import app.ui.text.SpanHighlighter
import app.ui.text2.DateFormatter
import app.ui.text2.FutureDateChecker
import app.ui.text2.formatTimeAgo
import app.viewstate.BaseViewStatePresenter
import assignment.details.view.AssignmentDetailsPresenter
import assignment.details.view.AssignmentDetailsView
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.AssignmentActivity
import com.belriria.classroom.model.StringForSpan
import com.belriria.classroom.model.type.AssignmentType
import com.belriria.classroom.model.wrapper.AssignmentWrapper
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.Lesson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * view and viewModel are public JVM fields and are also returned by the overriding getters, so
 * field and getter access reach the same instances.
 */
internal class AssignmentPresenter(
    @JvmField val view: AssignmentDetailsView,
    @JvmField val viewModel: AssignmentViewModel
) : BaseViewStatePresenter<AssignmentViewState>(view, viewModel), AssignmentDetailsPresenter {

    override fun getView(): AssignmentDetailsView = view

    override fun getViewModel(): AssignmentViewModel = viewModel

    /**
     * While true, the next non-loading render keeps the refresh button visible and shows the
     * up-to-date text instead of the elapsed time; render then resets it to false.
     */
    @JvmField
    var refreshing: Boolean = false
    /**
     * Guards the bundle lesson list so it is built once; without it every render would rebuild the
     * items and replace the adapter. saveState clears it.
     */
    var lessonsLoaded: Boolean = false
    /**
     * Only when true does render drive the info loading indicator from isManualRefreshDone.
     */
    @JvmField
    var showEditControl: Boolean = false
    /**
     * Set to true in saveState when the view supplies a swipe-refresh layout.
     */
    @JvmField
    var hasSwipeLayout: Boolean = false

    override fun restoreState(bundle: Bundle?) {
    }

    /**
     * Does setup rather than saving anything: the bundle is never read. It installs the refresh
     * listener and the four buttons, sets their visibility and clears lessonsLoaded so the next
     * bundle render rebuilds the lesson list.
     */
    override fun saveState(bundle: Bundle?) {
        // All four buttons share this style and pass true as the last ButtonBuilder argument.
        val buttonStyle = ButtonStyle.WHITE
        view.getSwipeRefreshLayout()?.let { layout ->
            hasSwipeLayout = true
            layout.setColorSchemeColors(ContextCompat.getColor(view.getContext(), R.color.colorBlue))
            layout.setOnRefreshListener(SwipeRefreshAction(this))
        }
        view.setSeeAllResultsButton(
            ButtonBuilder(
                view.getContext().resources.getString(R.string.see_all_results),
                SeeAllResultsAction(this),
                buttonStyle,
                true
            )
        )
        view.setModifyButton(
            ButtonBuilder(
                view.getContext().resources.getString(R.string.modify_assignment),
                ModifyAssignmentAction(this),
                buttonStyle,
                true
            )
        )
        view.setReassignButton(
            ButtonBuilder(
                view.getContext().resources.getString(R.string.reassign_task),
                ReassignTaskAction(this),
                buttonStyle,
                true
            )
        )
        view.setNewAssignmentButton(
            ButtonBuilder(
                view.getContext().resources.getString(R.string.new_assignment),
                NewAssignmentAction(this),
                buttonStyle,
                true
            )
        )
        // Buttons show only when the context is an AssignmentActivity whose isBundleLesson is
        // false; a failed cast gives null, which is not equal to false, so any other context hides
        // them too.
        view.setActionButtonsVisible((view.getContext() as? AssignmentActivity)?.isBundleLesson == false)
        lessonsLoaded = false
    }

    override fun setupViews() {
    }

    override fun observeViewModel() {
    }

    /**
     * While state.isLoading is true, only the details spinner is turned on; every other section is
     * updated only on a non-loading state.
     */
    override fun render(state: AssignmentViewState) {
        if (!state.isLoading) {
            val assignment = state.assignment
            // A null or empty subTitle, including a null assignment, shows New Assignment instead
            // of Reassign, so exactly one of the two is made visible.
            if (assignment?.subTitle.isNullOrEmpty()) {
                view.setReAssignButtonVisible(false)
                view.setNewAssignmentButtonVisible(true)
            } else {
                view.setReAssignButtonVisible(true)
                view.setNewAssignmentButtonVisible(false)
            }

            // With no deadline the Modify button is left as it was; the bundle and dkt checks
            // further down can still hide it afterwards.
            assignment?.deadline?.let { deadline ->
                view.setModifyButtonVisible(FutureDateChecker.checker.isInFuture(deadline))
            }

            // Outside bundle-lesson mode the assignment's own lesson is shown together with the
            // assignment. Otherwise the entry in lessons whose id equals the activity's lessonId
            // is shown without the assignment, and nothing is shown when none matches.
            assignment?.lesson?.let { lesson ->
                if ((view.getContext() as? AssignmentActivity)?.isBundleLesson == false) {
                    view.showLessonInfo(lesson, assignment)
                } else {
                    assignment?.lessons
                        ?.firstOrNull { it.id == (view.getContext() as? AssignmentActivity)?.lessonId }
                        ?.let { view.showLessonInfo(it, null) }
                }
            }

            val lessonId = (view.getContext() as? AssignmentActivity)?.lessonId
            val deadline = assignment?.deadline

            // In bundle-lesson mode the rate is looked up by lessonId and may be null if the key
            // is missing. Otherwise completionRate is used, falling back to the first value of
            // lessonCompletionRates; for example, a null completionRate with the map {a=40, b=70}
            // yields 40 when a is iterated first.
            if ((view.getContext() as? AssignmentActivity)?.isBundleLesson == true && lessonId != null) {
                view.setCompletionRate(
                    assignment?.lessonCompletionRates?.get(lessonId),
                    deadline,
                    R.style.RobotoMedium14BlackGray
                )
            } else {
                val completionRate = assignment?.completionRate
                    ?: assignment?.lessonCompletionRates?.values?.firstOrNull()

                view.setCompletionRate(completionRate, deadline, R.style.RobotoMedium14BlackGray)
            }


            val classroom = assignment?.classroom
            val students = assignment?.students
            // A classroom id takes priority and shows the whole-class badge, as does an empty
            // student list. With no classroom id and null students, both visibilities are left
            // unchanged.
            if (classroom?.id != null) {
                view.setAssignedStudentListVisible(false)
                view.setWholeClassBadgeVisible(true)
            } else if (students != null) {
                if (students.isNotEmpty()) {
                    view.setAssignedStudents(students)
                    view.setAssignedStudentListVisible(true)
                    view.setWholeClassBadgeVisible(false)
                } else {
                    view.setAssignedStudentListVisible(false)
                    view.setWholeClassBadgeVisible(true)
                }
            }


            val studentAssignments = assignment?.studentAssignments
            // Reads the type from viewModel.getAssignment() rather than from the rendered state;
            // it is true for a bundle that is not being shown as a single lesson.
            val isMerged = viewModel.getAssignment()?.type == AssignmentType.BUNDLE.value
                    && (view.getContext() as? AssignmentActivity)?.isBundleLesson != true

            if (studentAssignments.isNullOrEmpty()) {
                view.setBestResultsVisible(false)
            } else {
                // The first three entries in ScoreComparator order fill the three result slots.
                // Unused slots are cleared with nulls so results from an earlier render do not
                // stay on screen; for example, two entries fill the first and second slots and
                // clear the third. Empty lists never reach this point.
                val sortedList = studentAssignments.sortedWith(ScoreComparator())
                when (sortedList.size) {
                    1 -> {
                        view.showFirstStudentResult(
                            studentAssignment = sortedList[0],
                            onClickListener = OpenStudentAssignmentClickListener(
                                this,
                                sortedList[0].student
                            ),
                            isMerged = isMerged,
                            lessonId = (view.getContext() as? AssignmentActivity)?.lessonId
                        )
                        view.showSecondStudentResult(null, null, isMerged, null)
                        view.showThirdStudentResult(null, null, isMerged, null)
                    }
                    2 -> {
                        view.showFirstStudentResult(
                            studentAssignment = sortedList[0],
                            onClickListener = OpenStudentAssignmentClickListener(
                                this,
                                sortedList[0].student
                            ),
                            isMerged = isMerged,
                            lessonId = (view.getContext() as? AssignmentActivity)?.lessonId
                        )
                        view.showSecondStudentResult(
                            studentAssignment = sortedList[1],
                            onClickListener = OpenStudentAssignmentClickListener(
                                this,
                                sortedList[1].student
                            ),
                            isMerged = isMerged,
                            lessonId = (view.getContext() as? AssignmentActivity)?.lessonId
                        )
                        view.showThirdStudentResult(null, null, isMerged, null)
                    }
                    else -> {
                        view.showFirstStudentResult(
                            studentAssignment = sortedList[0],
                            onClickListener = OpenStudentAssignmentClickListener(
                                this,
                                sortedList[0].student
                            ),
                            isMerged = isMerged,
                            lessonId = (view.getContext() as? AssignmentActivity)?.lessonId
                        )
                        view.showSecondStudentResult(
                            studentAssignment = sortedList[1],
                            onClickListener = OpenStudentAssignmentClickListener(
                                this,
                                sortedList[1].student
                            ),
                            isMerged = isMerged,
                            lessonId = (view.getContext() as? AssignmentActivity)?.lessonId
                        )
                        view.showThirdStudentResult(
                            studentAssignment = sortedList[2],
                            onClickListener = OpenStudentAssignmentClickListener(
                                this,
                                sortedList[2].student
                            ),
                            isMerged = isMerged,
                            lessonId = (view.getContext() as? AssignmentActivity)?.lessonId
                        )
                    }
                }
            }
            // Shown only when isVoluntary is exactly true; null hides the badge.
            view.setVoluntaryBadgeVisible(assignment?.isVoluntary == true)
            // Runs only for a bundle whose list is not yet loaded, and only outside bundle-lesson
            // mode; a context that is not an AssignmentActivity also qualifies.
            if (assignment != null && assignment.type == AssignmentType.BUNDLE.value &&
                !lessonsLoaded &&
                (view.getContext() !is AssignmentActivity ||
                        (view.getContext() as AssignmentActivity).isBundleLesson.not())
            ) {
                // Each lesson of the bundle is shown as its own assignment entry
                val items = assignment.lessons?.map { assignmentItem ->

                    assignment.copy().apply {
                        // Each copy keeps the parent's remaining fields but takes the lesson's
                        // title, its subTitle as breadcrumb, its type and the lesson itself, so
                        // the adapter can treat lessons as assignments.
                        title = assignmentItem.title
                        breadcrumbTitle = assignmentItem.subTitle
                        type = assignmentItem.type
                        lesson = assignmentItem
                    }

                }?.toMutableList() ?: ArrayList()

                // A null lessons list gives an empty, mutable list. The adapter routes clicks to
                // openAssignmentListener and star toggles to favoriteListener.
                val adapter = AssignmentAdapter(
                    items = items,
                    openAssignmentClickListener = openAssignmentListener,
                    context = view.getContext(),
                    favoriteListener = favoriteListener,
                    proVisibility = getCurrentUser()?.limitations?.proVisibility,
                    notInEditMode = true
                )
                view.setBundleLayoutManager(LinearLayoutManager(view.getContext()))
                view.setAssignmentsAdapter(adapter)
                // The count passed to the title string is the number of lessons, or 0 when lessons
                // is null.
                view.setIndividualTitle(
                    view.getContext().resources.getString(
                        R.string.individual_assignments_title,
                        assignment.lessons?.size ?: 0
                    )
                )
                // Set only after the adapter is installed, so an early exit would leave the list
                // to be built on a later render.
                lessonsLoaded = true
            }
            // Visible for any bundle, even in bundle-lesson mode, though the list itself is built
            // only outside that mode.
            view.setIndividualSectionVisible(assignment?.type == AssignmentType.BUNDLE.value)
            val expectedSkillStatUpdatedAt = assignment?.expectedStatUpdateAt
            // The button shows when expectedStatUpdateAt is non-empty or a refresh is in progress.
            view.setRefreshButtonVisible(!expectedSkillStatUpdatedAt.isNullOrEmpty() || refreshing)
            view.getRefreshButton()?.let { button ->
                TextViewStyler.applyStyle(button, R.style.RobotoRegular12MiddleGray60Alpha)
                // This shadows the rendered assignment: the timestamp comes from the hosting
                // activity's assignment, using statUpdatedAt and falling back to dateOfCreation,
                // and is null when the context is not an AssignmentActivity.
                val assignment = (view.getContext() as? AssignmentActivity)?.assignment
                // When refreshing, or when parsing yields null, the text becomes up_to_date.
                // Otherwise refresh_skill_stat is filled with the elapsed time, and its "refresh"
                // word is drawn blue in medium font and made clickable through
                // LoadAssignmentAction.
                val formattedPassedTime = if (refreshing.not()) {
                    val statUpdatedAt = assignment?.statUpdatedAt ?: assignment?.dateOfCreation
                    DateFormatter.parse(statUpdatedAt)?.let {
                        formatTimeAgo(it.time, view.getContext())
                    }
                } else {
                    null
                }

                formattedPassedTime?.let { passed ->
                    SpanHighlighter.SpanTextHelperInstance.highlight(
                        textView = button,
                        fullString = view.getContext().resources.getString(R.string.refresh_skill_stat, passed),
                        strings = listOf(
                            StringForSpan(
                                text = view.getContext().resources.getString(R.string.refresh),
                                color = R.color.colorBlue,
                                clickListener = LoadAssignmentAction(this@AssignmentPresenter),
                                fontResId = R.font.roboto_medium
                            )
                        )
                    )

                } ?: button.apply {
                    text = view.getContext().resources.getString(R.string.up_to_date)
                }

            }

            // Cleared after the refresh button is handled, so a refresh affects only one
            // non-loading render.
            refreshing = false
            // Modify is hidden in bundle-lesson mode or when a dkt assignment id exists, which
            // overrides the deadline check above.
            if (assignment?.type == AssignmentType.BUNDLE.value &&
                ((view.getContext() as? AssignmentActivity)?.isBundleLesson ?: false)
            ) {
                view.setModifyButtonVisible(false)
            } else if (assignment?.dkt?.assignmentId != null) {
                view.setModifyButtonVisible(false)
            }

            if (showEditControl) {
                view.setInfoLoading(!state.isManualRefreshDone)
            }

            // Reached on every non-loading render, after all sections are updated.
            view.setDetailsLoading(false)
        } else {
            view.setDetailsLoading(true)
        }
    }

    /**
     * Lessons with a null id are ignored. true adds a favorite and false removes it; both calls
     * run on the io scheduler and deliver results on the main thread. The subscriptions are
     * registered with the view model through addDisposable; errors on adding go to
     * FetchErrorConsumer and errors on removing go to UpdateErrorConsumer.
     */
    private val favoriteListener :  ((Lesson, Boolean) -> Unit) = { lessonItem, isFavorite ->
        lessonItem.id?.let {
            if (isFavorite) {
                viewModel.addDisposable(viewModel.userController.addFavorite(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        AddFavoriteResponseConsumer.INSTANCE,
                        FetchErrorConsumer<Any>(viewModel)
                    )
                )
            } else {
                viewModel.addDisposable(viewModel.userController.removeFavorite(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        DeleteResponseConsumer.INSTANCE,
                        UpdateErrorConsumer<Any>(viewModel)
                    )
                )
            }
        }
    }

    /**
     * Opens another AssignmentActivity with request code 202 for the clicked lesson item, wrapped
     * with the current activity's classroom. isBundleLesson is set to true, so that screen renders
     * in bundle-lesson mode: it hides the action buttons and does not build a lesson list of its
     * own.
     */
    private val openAssignmentListener  : ((Assignment, String?) -> Unit) = { assignmentItem, lessonId ->
        view.getContext().startActivityForResult(
            Intent(view.getContext(), AssignmentActivity::class.java)
                .apply {
                    putExtra("assignment",
                        AssignmentWrapper(
                            classroom = (view.getContext() as? AssignmentActivity)?.classroom,
                            item = assignmentItem))
                    putExtra("isBundleLesson", true)
                    putExtra("lessonId", lessonId)
                },
            202
        )
    }

}
