/*
 * Turns each AssignmentStudentViewState into changes on a StudentDetailsView for one student's
 * assignment. While the state is loading, render only shows the details spinner. Once loaded, it
 * picks the action buttons, shows lesson info, the completion rate, the assigned students or a
 * whole-class badge and the student result, and for bundles builds a lesson list once. saveState
 * wires the swipe-refresh listener and the three action buttons. The two lambda fields go to the
 * list adapter, and bundleLessonsBuilt and skipStatUpdate carry state from one render call to the
 * next.
 */
package assignment.student.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.assignment.list.AssignmentAdapter
import app.classroom.assignment.studentdetails.StudentDetailsComponent
import app.classroom.assignment.studentdetails.StudentDetailsView
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.ui.text.SpanHighlighter
import app.ui.text2.DateFormatter
import app.ui.text2.FutureDateChecker
import app.ui.text2.formatTimeAgo
import app.viewstate.BaseViewStatePresenter
import assignment.student.state.AddFavoriteLessonResponseConsumer
import assignment.student.state.AssignmentFetchErrorConsumer
import assignment.student.state.AssignmentStudentViewModel
import assignment.student.state.AssignmentStudentViewState
import assignment.student.state.AssignmentUpdateErrorConsumer
import assignment.student.state.DeleteResponseConsumer
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.AssignmentStudentActivity
import com.belriria.classroom.model.StringForSpan
import com.belriria.classroom.model.type.AssignmentType
import com.belriria.classroom.model.wrapper.AssignmentWrapper
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.Lesson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AssignmentPresenter(@JvmField val view: StudentDetailsView, @JvmField val viewModel: AssignmentStudentViewModel) : BaseViewStatePresenter<AssignmentStudentViewState>(view, viewModel), StudentDetailsComponent {

    override fun getView(): StudentDetailsView = view

    override fun getViewModel(): AssignmentStudentViewModel = viewModel

    @JvmField
    var shouldShowNotice = false

    @JvmField
    var layoutAttached = false

    /**
     * Opens another AssignmentStudentActivity for a single lesson of a bundle and flags it as a
     * bundle lesson. It passes on the current activity's classroom and student, or null for both
     * when the host activity is not an AssignmentStudentActivity. The result comes back under
     * request code 202.
     */
    var assignmentDetailsAction: ((Assignment, String?) -> Unit)? = { assignment, lessonId ->
        val intent = Intent(view.getActivity(), AssignmentStudentActivity::class.java)
        intent.putExtra("assignment", AssignmentWrapper((view.getActivity() as? AssignmentStudentActivity)?.classroom, assignment, (view.getActivity() as? AssignmentStudentActivity)?.student))
        intent.putExtra("isBundleLesson", true)
        intent.putExtra("lessonId", lessonId)
        view.getActivity().startActivityForResult(intent, 202)
    }

    /**
     * Does nothing when the lesson has no id. The request runs on the io scheduler and its result
     * is handled on the main thread. The subscription is registered with the view model so it can
     * be disposed with it.
     */
    var favouriteAction: ((Lesson, Boolean) -> Unit)? = { lesson: Lesson, isFavorite: Boolean ->
        lesson.id?.let { id ->
            if (isFavorite) {
                viewModel.userController.addFavoriteLesson(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AddFavoriteLessonResponseConsumer.INSTANCE, AssignmentFetchErrorConsumer<Any>(viewModel)).run { viewModel.addDisposable(this) }
            } else {
                // Removing a favourite uses different success and error consumers from adding one.
                viewModel.userController.removeFavoriteLesson(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DeleteResponseConsumer.INSTANCE, AssignmentUpdateErrorConsumer<Any>(viewModel)).run { viewModel.addDisposable(this) }
            }
        }
    }

    override fun render(any: AssignmentStudentViewState) {
        val assignmentViewState = any as AssignmentStudentViewState

        if (assignmentViewState.isLoading.not()) {
            // A missing or empty subTitle shows the new-assignment button in place of reassign, so
            // exactly one of the two is visible.
            if (assignmentViewState.studentAssignmentDetails?.subTitle.isNullOrEmpty()) {
                view.setReAssignButtonVisible(false)
                view.setNewAssignmentButtonVisible(true)
            } else {
                view.setReAssignButtonVisible(true)
                view.setNewAssignmentButtonVisible(false)
            }

            // Modify shows only for a future deadline, and a null deadline leaves its visibility
            // untouched. The checks further down can still hide it.
            assignmentViewState.studentAssignmentDetails?.deadline?.let { deadline ->
                view.setModifyButtonVisible(FutureDateChecker.DateUtilsInstance.isInFuture(deadline))
            }

            val assignment = assignmentViewState.studentAssignmentDetails?.mapToAssignment()
            assignment?.let { currentAssignment ->
                currentAssignment.lesson?.let {
                    // The outer let needs currentAssignment.lesson to be non-null in both
                    // branches. Outside bundle-lesson mode that lesson is shown. Otherwise the
                    // entry in lessons whose id matches the activity's lessonId is shown, and
                    // nothing is shown if none matches.
                    if ((view.getActivity() as? AssignmentStudentActivity)?.isBundleLesson == false) {
                        view.showLessonInfo(it, currentAssignment)
                    } else {
                        currentAssignment.lessons?.firstOrNull { lesson ->
                            lesson.id == (view.getActivity() as? AssignmentStudentActivity)?.lessonId
                        }?.let { lesson ->
                            view.showLessonInfo(lesson, null)
                        }
                    }
                }
            }
            // When the overall rate is null, the first value of the per-lesson rate map is used,
            // so the map's iteration order decides which lesson's rate appears.
            val completionRate = assignmentViewState.studentAssignmentDetails?.completionRate
                    ?: assignmentViewState.studentAssignmentDetails?.lessonCompletionRates?.values?.firstOrNull()
            view.setCompletionRate(
                    completionRate,
                    assignmentViewState.studentAssignmentDetails?.deadline,
                    R.style.RobotoMedium14BlackGray)

            val classroom = assignmentViewState.studentAssignmentDetails?.classroom
            val students = assignmentViewState.studentAssignmentDetails?.students
            // A classroom id means the whole class was assigned. An empty student list also shows
            // the badge, while a null list leaves both views as they were.
            if (classroom?.id != null) {
                view.setAssignedStudentListVisible(false)
                view.setWholeClassBadgeVisible(true)
            } else {
                if (students != null) {
                    if (students.isNotEmpty()) {
                        view.showAssignedStudents(students)
                        view.setAssignedStudentListVisible(true)
                        view.setWholeClassBadgeVisible(false)
                    } else {
                        view.setAssignedStudentListVisible(false)
                        view.setWholeClassBadgeVisible(true)
                    }
                }
            }

            when {

                assignmentViewState.studentAssignmentDetails?.studentAssignment != null -> {
                    // The third argument is true only for a bundle assignment viewed outside
                    // bundle-lesson mode. It is false in bundle-lesson mode or when the host
                    // activity is not an AssignmentStudentActivity.
                    view.showStudentResult(
                            assignmentViewState.studentAssignmentDetails?.studentAssignment,
                            null,
                            when {
                                (view.getActivity() as? AssignmentStudentActivity)?.isBundleLesson == true -> false
                                (view.getActivity() as? AssignmentStudentActivity)?.getAssignmentDetails()?.type == AssignmentType.BUNDLE.value -> true
                                else -> false
                            },
                            (view.getActivity() as? AssignmentStudentActivity)?.lessonId, assignmentViewState.studentAssignmentDetails?.lessons)
                }
                else -> {
                    view.setStudentResultVisible(false)
                }
            }

            // A bundle lists each of its lessons as a separate assignment item, built only once
            if (assignmentViewState.studentAssignmentDetails?.mapToAssignment()?.type == AssignmentType.BUNDLE.value && !bundleLessonsBuilt && (view.getActivity() as? AssignmentStudentActivity)?.isBundleLesson != true) {
                // Each lesson becomes a copy of the bundle assignment with its title, breadcrumb,
                // type and lesson replaced. The adapter therefore lists lessons as assignment
                // items that open through assignmentDetailsAction.
                assignmentViewState.studentAssignmentDetails?.mapToAssignment()?.let { bundleAssignment ->
                    val lessons = bundleAssignment.lessons?.map { lesson ->
                        val item = bundleAssignment.copy()
                        item.title = lesson.title
                        item.breadcrumbTitle = lesson.subTitle
                        item.type = lesson.type
                        item.lesson = lesson
                        item
                    }?.toList() ?: ArrayList()

                    val adapter = AssignmentAdapter(
                            lessons,
                            assignmentDetailsAction,
                            view.getActivity(),
                            favouriteAction,
                            proVisibility = getCurrentUser()?.limitations?.proVisibility,
                            hasTwoLine = true)
                    view.setLayoutManager(LinearLayoutManager(view.getActivity()))
                    view.setAdapter(adapter)
                    // Setting this flag stops later renders from replacing the adapter.
                    bundleLessonsBuilt = true
                    // The count is the size of the bundle's lessons, or 0 when the list is null.
                    view.setIndividualTitle(view.getActivity().resources.getString(R.string.individual_assignments_title, assignmentViewState.studentAssignmentDetails?.mapToAssignment()?.lessons?.size
                            ?: 0))
                }
            }
            // Visibility is checked on every render, even though the list itself is built only
            // once.
            view.setIndividualSectionVisible(assignmentViewState.studentAssignmentDetails?.mapToAssignment()?.type == AssignmentType.BUNDLE.value)

            val assignment4Feature = assignmentViewState.studentAssignmentDetails?.mapToAssignment()
            // The button shows when an expected stat update time is present, or when
            // skipStatUpdate asks for the up-to-date text.
            view.setRefreshButtonVisible(assignment4Feature?.expectedStatUpdateAt.isNullOrEmpty().not() || skipStatUpdate)

            view.getRefreshButton()?.let { refreshButton ->
                val refreshDate = when {
                    // The date comes from the activity's assignment, using statUpdatedAt first and
                    // dateOfCreation otherwise. If neither parses, refreshDate is null and the
                    // up-to-date text is shown instead.
                    skipStatUpdate.not() -> {
                        val assignmentData = (view.getActivity() as? AssignmentStudentActivity)?.getAssignmentDetails()?.mapToAssignment()
                        DateFormatter.parseDate(assignmentData?.statUpdatedAt ?: assignmentData?.dateOfCreation)?.time?.formatTimeAgo(view.getActivity())
                    }
                    else -> null
                }
                if (refreshDate != null) {
                    // Only the refresh word inside the sentence is styled blue with the medium
                    // font, and tapping it runs RefreshStatsAction.
                    SpanHighlighter.SpanTextHelperInstance.highlight(refreshButton,
                            view.getActivity().resources.getString(R.string.refresh_skill_stat, refreshDate)
                            , listOf(StringForSpan(view.getActivity().resources.getString(R.string.refresh), R.color.colorBlue, RefreshStatsAction(this), R.font.roboto_medium)))
                } else {
                    refreshButton.text = view.getActivity().resources.getString(R.string.up_to_date)

                }
            }

            // skipStatUpdate affects one render only, so it is cleared here after use.
            skipStatUpdate = false

            // These checks can only hide modify, overriding the deadline check. It is hidden for a
            // bundle viewed in bundle-lesson mode, or when dkt carries an assignment id.
            if (assignmentViewState.studentAssignmentDetails?.mapToAssignment()?.type == AssignmentType.BUNDLE.value && (view.getActivity() as? AssignmentStudentActivity)?.isBundleLesson == true) {
                view.setModifyButtonVisible(false)
            } else {
                if ((assignment4Feature?.dkt?.assignmentId != null)) {
                    view.setModifyButtonVisible(false)
                }
            }

            // The assignment info spinner is driven only while shouldShowNotice is set, and stays
            // on until isManualRefreshDone is true.
            if (shouldShowNotice) {
                view.setAssignmentInfoLoading(assignmentViewState.isManualRefreshDone.not())
            }
            view.setDetailsLoading(false)
        } else {
            view.setDetailsLoading(true)
        }
    }

    /**
     * Becomes true once the bundle lesson adapter is attached, and this class never resets it.
     */
    var bundleLessonsBuilt = false

    override fun setupViews() {
    }

    override fun observeViewModel() {
    }

    /**
     * When true, the next render shows the refresh button with the up-to-date text instead of a
     * relative date, then clears the flag.
     */
    @JvmField
    var skipStatUpdate = false

    /**
     * Does view setup rather than writing to the bundle, which it ignores. layoutAttached becomes
     * true only when the view has a swipe-refresh layout.
     */
    override fun saveState(bundle: Bundle?) {
        val buttonStyle = ButtonStyle.WHITE
        val swipeRefreshLayout = view.getSwipeRefreshLayout()
        if (swipeRefreshLayout != null) {
            layoutAttached = true
            swipeRefreshLayout.let { refreshLayout ->
                refreshLayout.setColorSchemeColors(ContextCompat.getColor(view.getActivity(), R.color.colorBlue))
                // Pull-to-refresh is handled by AssignmentRefreshListener holding this presenter.
                refreshLayout.setOnRefreshListener(AssignmentRefreshListener(this))
            }
        }

        view.setModifyButton(ButtonBuilder(view.getActivity().resources.getString(R.string.modify_assignment), EditAssignmentClickListener(this), buttonStyle, true))
        view.setReAssignButton(ButtonBuilder(view.getActivity().resources.getString(R.string.reassign_task), ReassignAssignmentClickListener(this), buttonStyle, true))
        view.setNewAssignmentButton(ButtonBuilder(view.getActivity().resources.getString(R.string.new_assignment), ExercisesClickListener(this), buttonStyle, true))
        // The individual title is visible only when the host is an AssignmentStudentActivity that
        // is not in bundle-lesson mode, and a null result gives false.
        view.setIndividualTitleVisible((view.getActivity() as? AssignmentStudentActivity)?.isBundleLesson == false)
    }
}
