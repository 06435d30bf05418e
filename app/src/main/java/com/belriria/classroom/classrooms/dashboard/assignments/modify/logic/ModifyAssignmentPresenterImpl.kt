/*
 * Drives a screen for creating, editing and reassigning assignments, setting itself up from a
 * ModifyAssignmentMode read out of the launching activity's intent. restoreState reads the wrapper
 * extra, the classroom and a default deadline. saveState then builds the lesson task views, hint,
 * option checkbox list, deadline field and action buttons for that mode, and starts student,
 * assignment and suggestion loads through the view model. render rebuilds the connected task views
 * whenever the view state carries them. The task views, the checkbox events on the bus and the
 * listener classes write back into the public fields such as selectedLessonIds, selectedCount,
 * itemCount and isAssignToAll. isAssignEnabled reads those fields to decide whether the assign
 * button is active, and sendAssignTaskAnalytics reports the assigned lesson type.
 */
package com.belriria.classroom.classrooms.dashboard.assignments.modify.logic

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity
import com.belriria.classroom.core.BaseApplication
import com.belriria.classroom.model.event.CheckBoxWithTextToggleEvent
import com.belriria.classroom.model.type.LessonType
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.checkbox.CheckboxWithText
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.CheckboxItemData
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.Lesson
import com.belriria.network.entities.ResultByStat
import com.belriria.network.entities.Student
import com.belriria.network.entities.StudentWithClassroom
import com.belriria.network.entities.WeakGrammar
import app.base.localization.ActivityHost
import app.viewstate.BaseViewModel
import app.viewstate.BaseViewStatePresenter
import app.classroom.assignment.generate.ModifyAssignmentViewModel
import app.classroom.assignment.generate.ModifyAssignmentMode
import app.classroom.assignment.generate.ModifyAssignmentViewState
import app.classroom.assignment.generate.ConfirmClickListener
import app.classroom.assignment.generate.DismissDialogClickListener
import app.classroom.assignment.generate.GrammarGenerateClickListener
import app.classroom.assignment.generate.VocabularyGenerateClickListener
import app.classroom.assignment.generate.HideOnClickListener as VocabularyHintClickListener
import app.classroom.assignment.generate.CancelClickListener as TopicHintClickListener
import app.classroom.assignment.generate.CheckboxToggleHandler
import app.classroom.assignment.generate.AssignmentSubmitClickListener
import app.classroom.assignment.generate.AssignClickListener
import app.classroom.assignment.generate.DeleteConfirmClickListener
import app.classroom.assignment.generate.DownloadClickListener
import app.classroom.assignment.generate.SaveAssignmentClickListener
import app.classroom.assignment.generate.ReloadClickListener
import app.classroom.assignment.generate.SaveResultConsumer
import app.classroom.assignment.generate.LessonListConsumer as SuggestWeakWordsConsumer
import app.classroom.assignment.generate.ErrorClearConsumer
// Topic suggestions are stored as suggested vocabulary (suggestVocabularyList), which the option list reads.
import app.classroom.assignment.generate.VocabularySuggestionConsumer as LessonListConsumer
import app.classroom.assignment.generate.DateSelectedFunction
import app.classroom.assignment.generate.ErrorResetConsumer
import app.classroom.assignment.generate.ViewHeightLayoutListener
import app.classroom.assignment.generate.AddStudentConsumer
import app.classroom.assignment.generate.LoadFinishedConsumer
import app.classroom.assignment.generate.AddLessonIdFunction
import app.classroom.assignment.generate.RemoveLessonIdFunction
import app.classroom.assignment.generate.SelectTimeFunction
import app.classroom.assignment.generate.RetryClickListener
import app.classroom.assignment.generate.RefreshClickListener
import analytics.events.category
import app.data.repository.fetchLessonsByTopics
import app.data.repository.getApiUrl
import app.network.api.fetchSuggestWeakWords
import app.ui.assignment2.duration
import com.belriria.network.entities.selected
import app.classroom.assignment.generate.MarkLoadingAndRefreshFunction
import app.classroom.assignment.generate.ToggleCheckboxFunction
import app.classroom.assignment.generate.MarkLoadingAndRefreshFunction as ToggleChangeListener
import app.classroom.assignment.resultsby.presenter.ResultsByScreenPresenter
import com.belriria.classroom.classrooms.dashboard.assignments.modify.view.ResultsByScreenView
import app.ui.dialog.BaseDialog
import app.ui.dialog.DialogConfig
import app.ui.animation.HeightAnimatorListener
import app.ui.animation.CallbackAnimatorListener
import app.ui.text2.DateFormatter
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.dialog.mode.DialogMode
import app.view.dropdown.CheckboxAdapter
import app.ui.assignment2.AssignmentTaskView
import app.ui.assignment2.TaskState
import analytics.events.TrackingEvent
import network.client.AppConfig
import app.network.api.StudentApi
import network.controller.SuggestWeakWordsTransformer
import app.eventbus.EventBus as RxBus
import util.StringFormatter
import kotlin.jvm.internal.Ref
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Presenter for creating, editing and reassigning assignments. It builds lesson, option and
 * student views per ModifyAssignmentMode and decides when assigning is enabled.
 */
class ModifyAssignmentPresenterImpl(@JvmField val resultsByScreenView: ResultsByScreenView, @JvmField val viewModel: ModifyAssignmentViewModel)
    : BaseViewStatePresenter<ModifyAssignmentViewState>(resultsByScreenView, viewModel), ResultsByScreenPresenter {
    /**
     * Alias for the base presenter's disposables, so the bus subscription made in observeViewModel
     * is disposed together with the presenter.
     */
    private val compositeDisposable get() = disposables

    /** The view as the Java handlers read it. */
    @JvmField
    val view: ResultsByScreenView = resultsByScreenView

    /**
     * Set only in restoreState. A null value sends saveState to setupLessonsView and makes
     * getScreenHint return null.
     */
    @JvmField
    var screenType: ModifyAssignmentMode? = null

    @JvmField
    var dialog: BaseDialog? = null
    /**
     * The assignment from the intent wrapper. EDIT and REASSIGN build their single lesson,
     * deadline and preselected lesson id from it, and getResultStat reads its stats.
     */
    @JvmField
    var assignment: Assignment? = null
    /**
     * Created by addRandomizeButton each time the option list is rebuilt. loadSuggestions puts it
     * into its loading state while a fetch runs, and does nothing to it while it is still null.
     */
    @JvmField
    var randomizeButton: CustomButton? = null
    /**
     * Copied from the activity's classroom in restoreState. Every setup path adds it to
     * classroomIds and loads that classroom's students only when it is not null.
     */
    @JvmField
    var classroomId: String? = null
    @JvmField
    var classroom: Classroom? = null
    /**
     * Full height of the options container. The expand toggle in saveState animates between 0 and
     * this value, so it has to be set before the first tap or the animation runs from 0 to 0.
     */
    @JvmField
    var slideHeight = 0
    /**
     * Starts true, so the first tap on the expand toggle collapses the options container.
     */
    @JvmField
    var isExpanded = true
    /**
     * Running count of ticked students. setupStudentList adds one per preselected student, and
     * isAssignEnabled requires it above zero whenever assigning to all is off.
     */
    @JvmField
    var selectedCount = 0
    /**
     * Used as a flag: 0 until a saveState setup path sets it to 1. isAssignEnabled needs it above
     * zero in every mode.
     */
    @JvmField
    var isLoaded = 0
    /**
     * Holds the deadline as a string in the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZ. restoreState sets
     * a default one week ahead, and loadAssignmentData replaces it in EDIT.
     */
    @JvmField
    var deadline: String? = null
    /**
     * Starts as the activity's topics in the grammar modes. setGeneratedListOfPhraresItems
     * replaces it with the item ids of the listed options.
     */
    @JvmField
    var selectedTopics: MutableList<String> = arrayListOf()
    /**
     * Number of options in the generated list, set to the list size in
     * setGeneratedListOfPhraresItems. isAssignEnabled compares it against zero, or against four
     * for vocabulary by infinite loading with assign-to-all.
     */
    @JvmField
    var itemCount = 0
    /**
     * In EDIT, isAssignEnabled returns false until this is true. In every other mode it is
     * ignored.
     */
    @JvmField
    var isForced = false

    @JvmField
    var isFirstLoad: Boolean = true
    /**
     * Whether the assignment goes to every student. Each setup path in saveState sets its own
     * starting value, and saveState passes it to the assign-to-all checkbox.
     */
    @JvmField
    var isAssignToAll: Boolean = false

    /**
     * Students shown as checkboxes. setupStudentList replaces it on every call, from the
     * assignment in EDIT or from studentClassrooms otherwise.
     */
    @JvmField
    var students = mutableListOf<Student>()
    /**
     * Per-classroom student lists. setupStudentList looks each entry up by classroomId for every
     * id in classroomIds.
     */
    @JvmField
    var studentClassrooms = emptyList<StudentWithClassroom>()

    /**
     * Lessons shown as non-selectable BASIC task views at the end of saveState.
     * sendAssignTaskAnalytics also reads their types.
     */
    @JvmField
    var lessons = emptyList<Lesson>()
    /**
     * Connected tasks taken from the last view state in render. sendAssignTaskAnalytics combines
     * their selected entries with the selected lessons.
     */
    @JvmField
    var lessonsState = emptyList<Lesson>()

    /**
     * Student ids preselected in EDIT. Other modes record selections in
     * selectedStudentsWithClassroom instead.
     */
    @JvmField
    var selectedStudentIds = mutableListOf<String>()
    /**
     * Pairs of classroom id and student id for the students preselected outside EDIT.
     */
    @JvmField
    var selectedStudentsWithClassroom = mutableListOf<StudentWithClassroom>()
    /**
     * Lesson ids picked for assigning. The assignment's own lesson and all initial lessons start
     * here, and the connected task views add or remove their ids as they are toggled.
     */
    @JvmField
    var selectedLessonIds = mutableListOf<String>()
    @JvmField
    var classroomIds = mutableListOf<String>()
    /**
     * May hold the same id more than once, because the classroom's learned language and each
     * loaded assignment's language are appended separately. hasSingleLearnedLanguage counts
     * distinct values.
     */
    @JvmField
    var learnedLanguageIds = mutableListOf<String>()

    /**
     * Lessons passed in the intent wrapper, or an empty list. setupLessonsView shows them and
     * preselects their ids.
     */
    @JvmField
    var initialLessons = emptyList<Lesson>()

    override fun setupViews() {

    }

    override fun observeViewModel() {
        // Checkbox toggles arrive on the bus and are handled on the main thread. The subscription
        // is disposed with the presenter's disposables.
        compositeDisposable.addDisposable(
            RxBus.listen(CheckBoxWithTextToggleEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CheckboxToggleHandler(this))
        )
    }

    override fun getView(): ActivityHost {
        return resultsByScreenView
    }

    override fun getViewModel(): BaseViewModel<ModifyAssignmentViewState> {
        return viewModel
    }

    /**
     * Called for each new view state. Only connectedTasks is acted on here, and a state whose
     * connectedTasks is null skips the rebuild and just hides the lessons section.
     */
    override fun render(state: ModifyAssignmentViewState) {
        state.apply {
            // EDIT never rebuilds connected task views from state.
            if (screenType != ModifyAssignmentMode.EDIT) {
                val connectedTasksState = connectedTasks
                if (connectedTasksState != null) {
                    // Kept so that sendAssignTaskAnalytics can include the selected connected
                    // tasks in its type check.
                    lessonsState = connectedTasksState
                    // Keeps the first child and drops the task views built for an earlier state,
                    // so a new connectedTasks value does not stack duplicates.
                    resultsByScreenView.basicLessonsContainer.removeViews(
                        1,
                        resultsByScreenView.basicLessonsContainer.childCount - 1
                    )
                    // An empty connectedTasks list still clears the old views above and then falls
                    // through to hide the lessons section.
                    if (connectedTasksState.isNotEmpty()) {
                        if (screenType == ModifyAssignmentMode.NEW_BASIC) {
                            // NEW_BASIC shows its hint and the lessons header only once connected
                            // tasks exist. An empty list hides the hint again further down.
                            resultsByScreenView.showHint(
                                getScreenHint(),
                                ConfirmClickListener(this@ModifyAssignmentPresenterImpl),
                                resultsByScreenView.activity.resources.getDimension(R.dimen._16sdp)
                                    .roundToInt()
                            )
                            resultsByScreenView.showLessonsHeader()
                            resultsByScreenView.setHintVisible(true)
                        }
                        resultsByScreenView.setLessonsVisible(true)
                        // index is used only to give the first task view its larger top margin.
                        connectedTasksState.forEachIndexed { index, it ->
                            val taskLesson =
                                AssignmentTaskView(resultsByScreenView.activity, null)
                            // Connected tasks start as not added. The two functions add or remove
                            // their lesson id from selectedLessonIds as they are toggled.
                            taskLesson.bind(
                                it,
                                TaskState.NOT_ADDED,
                                AddLessonIdFunction(this@ModifyAssignmentPresenterImpl),
                                RemoveLessonIdFunction(this@ModifyAssignmentPresenterImpl),
                                currentUser?.limitations?.proVisibility
                            )
                            val lp = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // The first connected task gets a larger top margin than the tasks
                            // that follow.
                            lp.setMargins(
                                0,
                                resultsByScreenView.activity.resources.getDimension(
                                    if (index == 0) R.dimen._8sdp else R.dimen._4sdp
                                )
                                    .roundToInt(),
                                0,
                                0
                            )
                            // Each task view gets its own layout params, so the margins of
                            // different views never share one object.
                            taskLesson.layoutParams = lp
                            resultsByScreenView.basicLessonsContainer.addView(taskLesson)
                        }
                        // Returns early so that the setLessonsVisible(false) below runs only when
                        // there are no connected tasks.
                        return
                    }
                    if (screenType == ModifyAssignmentMode.NEW_BASIC) {
                        resultsByScreenView.setHintVisible(false)
                    }
                }
                resultsByScreenView.setLessonsVisible(false)
            }
        }
    }

    /**
     * EDIT, REASSIGN and grammar by infinite loading have no hint and return null.
     */
    fun getScreenHint(): String? {
        // A null screenType and NEW_GENERATED_VOCABULARY_BY_WEAK_WORDS also take the else branch
        // and get no hint.
        return when (screenType) {
            ModifyAssignmentMode.NEW_BASIC -> {
                resultsByScreenView.activity.resources.getString(R.string.new_assignment_basic_hint)
            }
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS, ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_INFINITE_LOADING -> {
                resultsByScreenView.activity.resources.getString(R.string.new_assignment_generated_vocabulary_hint)
            }
            ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_BY_ERRORS, ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING -> {
                resultsByScreenView.activity.resources.getString(R.string.new_assignment_generated_grammar_hint)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Sets up the screen for the current mode, then applies the deadline, assign-to-all and
     * voluntary fields shared by every mode.
     */
    override fun saveState(state: Bundle?) {
        // Every branch reads fields that restoreState fills: screenType, assignment, classroom,
        // classroomId and the default deadline. restoreState therefore has to run first.
        when (screenType) {
            ModifyAssignmentMode.EDIT -> {
                // false keeps the assignment's own deadline in place of the default one.
                loadAssignmentData(false)
                assignment?.apply {
                    // Connected tasks are loaded for the assignment's main lesson. The result
                    // comes back through the view state to render.
                    lesson?.id?.let { viewModel.loadConnectedTasks(it) }

                    val lessonTitle = title
                    // An empty or missing subtitle is replaced by the generated-task string.
                    val lessonSubTitle =
                        if (subTitle.isNullOrEmpty()) StringFormatter.getString(resultsByScreenView, R.string.generated_task) else subTitle

                    // The screen shows one synthesized lesson built from the assignment. It has no
                    // id, so it never matches anything in selectedLessonIds.
                    this@ModifyAssignmentPresenterImpl.lessons = listOf(
                        Lesson(
                            title = lessonTitle,
                            subTitle = lessonSubTitle,
                            type = getLessonType(this),
                            hasVideo = lesson?.hasVideo
                        )
                    )
                }

                // The classroom id and its learned language are recorded, and the classroom's
                // students are loaded through AddStudentConsumer. The same block repeats in every
                // mode.
                classroomId?.let {
                    classroomIds.add(it)
                    classroom?.learnedLanguage?.let { learnedLang ->
                        learnedLanguageIds.add(learnedLang)
                    }

                    viewModel.loadStudentsForClassroom(
                        it,
                        AddStudentConsumer(this)
                    )
                }
                // Marks the screen as loaded before the checks at the end of this method.
                isLoaded = 1

                resultsByScreenView.setLessonsVisible(false)
                // EDIT passes false as the first argument where every other mode passes true. The
                // callback appends each learned-language id reported by the assignments load.
                resultsByScreenView.setLoading(
                    false, viewModel.loadAssignments(classroomId) {
                        learnedLanguageIds.add(it)
                    }, true
                )

                // The modify button starts disabled. In EDIT, isAssignEnabled stays false until
                // isForced is set.
                resultsByScreenView.setRightButton(
                    ButtonBuilder(
                        resultsByScreenView.activity.resources.getString(R.string.modify_assignment),
                        SaveAssignmentClickListener(this),
                        ButtonStyle.DISABLED
                    )
                )
                // In edit mode, the back action opens delete confirmation instead of plain
                // navigation.
                resultsByScreenView.setBackListener(DeleteConfirmClickListener(this))

                // The action buttons start hidden in EDIT.
                resultsByScreenView.setButtonsVisible(false)
            }
            ModifyAssignmentMode.REASSIGN -> {
                // true keeps the default deadline from restoreState, but the assignment's lesson
                // id is still preselected.
                loadAssignmentData(true)
                // Assigning to all is the default only when no current student was passed in.
                isAssignToAll = (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.currentStudent == null
                // isAssignToAll from loadAssignmentData is overwritten on the line above, so here
                // it depends only on whether a current student was passed in.
                isLoaded = 1

                // Bundle reassignments load connected tasks for the bundle lesson rather than the
                // assignment's main lesson.
                val lessonId =
                    if ((resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.isBundle() == true) (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.bundleLessonId else assignment?.lesson?.id

                assignment?.apply {
                    if (lessonId != null) viewModel.loadConnectedTasks(lessonId)

                    val lessonTitle = title
                    val lessonSubTitle =
                        if (subTitle.isNullOrEmpty()) StringFormatter.getString(resultsByScreenView, R.string.generated_task) else subTitle

                    this@ModifyAssignmentPresenterImpl.lessons = listOf(
                        Lesson(
                            title = lessonTitle,
                            subTitle = lessonSubTitle,
                            type = getLessonType(this),
                            hasVideo = lesson?.hasVideo
                        )
                    )
                }
                classroomId?.let {
                    classroomIds.add(it)
                    classroom?.learnedLanguage?.let { learnedLang ->
                        learnedLanguageIds.add(learnedLang)
                    }

                    viewModel.loadStudentsForClassroom(
                        it,
                        AddStudentConsumer(this)
                    )
                }
                // Unlike EDIT, REASSIGN keeps the lessons section visible.
                resultsByScreenView.setLessonsVisible(true)
                resultsByScreenView.setLoading(
                    true, viewModel.loadAssignments(classroomId) {
                        learnedLanguageIds.add(it)
                    }, true
                )

                // The assign button starts disabled and triggers AssignClickListener once enabled.
                resultsByScreenView.setRightButton(createAssignTaskActionWithBackButton())
                resultsByScreenView.setSecondaryVisible(false)
                resultsByScreenView.setButtonsVisible(false)
            }
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS -> {
                isAssignToAll = (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.currentStudent == null
                isLoaded = 1
                // Lesson type 1 is used for every vocabulary mode. The duration is half the number
                // of phrases in the result stat, rounded up, so 9 phrases give 5.
                lessons = listOf(
                    Lesson(
                        type = 1,
                        title = StringFormatter.getString(resultsByScreenView, R.string.vocabulary_practice),
                        subTitle = StringFormatter.getString(resultsByScreenView, R.string.generated_lesson),
                        duration = halfRoundUp(getResultStat()?.byPhrase?.size ?: 0),
                        isGenerated = true
                    )
                )
                // The hint button here uses RetryClickListener, with a 9sdp dimension argument.
                resultsByScreenView.showHint(
                    getScreenHint(),
                    RetryClickListener(this),
                    resultsByScreenView.activity.resources.getDimension(R.dimen._9sdp).roundToInt()
                )
                resultsByScreenView.setHintVisible(true)

                classroomId?.let {
                    classroomIds.add(it)
                    classroom?.learnedLanguage?.let { learnedLang ->
                        learnedLanguageIds.add(learnedLang)
                    }

                    viewModel.loadStudentsForClassroom(
                        it,
                        AddStudentConsumer(this)
                    )
                }
                resultsByScreenView.setLoading(
                    true, viewModel.loadAssignments(classroomId) {
                        learnedLanguageIds.add(it)
                    }, true
                )
                // The option list is built at once from the phrases in the result stat, since this
                // mode needs no network fetch.
                setGeneratedListOfPhraresItems()

                resultsByScreenView.setRightButton(createAssignTaskAction())
                resultsByScreenView.setSecondaryVisible(false)
                resultsByScreenView.setButtonsVisible(true)
                resultsByScreenView.setDownloadVisible(false)
            }
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_INFINITE_LOADING -> {
                // The progress indicator stays visible while loadSuggestions fetches lessons by
                // topics.
                resultsByScreenView.setProgressVisible(true)
                isLoaded = 1
                loadSuggestions()

                // The duration starts at halfRoundUp(0), which is 0, because no suggestions have
                // arrived yet.
                lessons = listOf(
                    Lesson(
                        type = 1,
                        title = StringFormatter.getString(resultsByScreenView, R.string.vocabulary_practice),
                        subTitle = StringFormatter.getString(resultsByScreenView, R.string.generated_lesson),
                        duration = halfRoundUp(0),
                        isGenerated = true
                    )
                )

                resultsByScreenView.showHint(
                    getScreenHint(),
                    VocabularyHintClickListener(this),
                    resultsByScreenView.activity.resources.getDimension(R.dimen._9sdp).roundToInt()
                )
                resultsByScreenView.setHintVisible(true)

                classroomId?.let {
                    classroomIds.add(it)
                    classroom?.learnedLanguage?.let { learnedLang ->
                        learnedLanguageIds.add(learnedLang)
                    }

                    viewModel.loadStudentsForClassroom(
                        it,
                        AddStudentConsumer(this)
                    )
                }

                // Vocabulary by infinite loading always starts with assign-to-all on, whether or
                // not a current student exists.
                isAssignToAll = true

                // The classroom checkboxes come from buildClassroomCheckboxes, keyed on the
                // classroom and the current student's id, in place of loadAssignments.
                // Learned-language ids are still collected through the callback.
                resultsByScreenView.setLoading(
                    true, viewModel
                        .buildClassroomCheckboxes(
                            classroom?.id,
                            (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.currentStudent?.student?.id
                        ) {
                            learnedLanguageIds.add(it)
                        }, true
                )

                resultsByScreenView.setRightButton(createAssignTaskAction())
                resultsByScreenView.setSecondaryVisible(false)
                resultsByScreenView.setButtonsVisible(true)
                resultsByScreenView.setDownloadVisible(false)
            }
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_WEAK_WORDS -> {
                // Progress shows while loadSuggestions requests the current student's weak words.
                resultsByScreenView.setProgressVisible(true)

                isLoaded = 1

                loadSuggestions()
                lessons = listOf(
                    Lesson(
                        type = 1,
                        title = StringFormatter.getString(resultsByScreenView, R.string.vocabulary_practice),
                        subTitle = StringFormatter.getString(resultsByScreenView, R.string.generated_lesson),
                        duration = halfRoundUp(0),
                        isGenerated = true
                    )
                )

                classroomId?.let {
                    classroomIds.add(it)
                    classroom?.learnedLanguage?.let { learnedLang ->
                        learnedLanguageIds.add(learnedLang)
                    }

                    viewModel.loadStudentsForClassroom(
                        it,
                        AddStudentConsumer(this)
                    )
                }

                // Grammar by infinite loading always starts with assign-to-all off, so a student
                // must be selected before assigning.
                isAssignToAll = false
                // Same checkbox build as the infinite loading mode, so the classroom's students
                // can be picked here.
                resultsByScreenView.setLoading(
                    true, viewModel
                        .buildClassroomCheckboxes(
                            classroom?.id,
                            (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.currentStudent?.student?.id
                        ) {
                            learnedLanguageIds.add(it)
                        }, true
                )

                // The assign button starts disabled and submits through
                // AssignmentSubmitClickListener.
                resultsByScreenView.setRightButton(
                    ButtonBuilder(
                        resultsByScreenView.activity.resources.getString(R.string.assign_task),
                        AssignmentSubmitClickListener(this),
                        ButtonStyle.DISABLED
                    )
                )
                resultsByScreenView.setSecondaryVisible(false)
                resultsByScreenView.setButtonsVisible(true)
                resultsByScreenView.setDownloadVisible(false)
            }
            ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_BY_ERRORS -> {
                isAssignToAll = (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.currentStudent == null
                isLoaded = 1
                // A defensive copy of the activity's topics, or an empty list when there are none.
                selectedTopics =
                    (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.topics?.toMutableList()
                        ?: arrayListOf()
                // Lesson type 6 marks grammar. This mode sets no duration or isGenerated flag on
                // its lesson.
                lessons = listOf(
                    Lesson(
                        type = 6,
                        title = StringFormatter.getString(resultsByScreenView, R.string.grammar_practice),
                        subTitle = StringFormatter.getString(resultsByScreenView, R.string.generated_lesson),
                    )
                )
                // The hint button here uses RefreshClickListener, with a 6sdp dimension argument.
                resultsByScreenView.showHint(
                    getScreenHint(),
                    RefreshClickListener(this),
                    resultsByScreenView.activity.resources.getDimension(R.dimen._6sdp).roundToInt()
                )
                resultsByScreenView.setHintVisible(true)
                resultsByScreenView.setLessonsVisible(false)

                classroomId?.let {
                    classroomIds.add(it)
                    classroom?.learnedLanguage?.let { learnedLang ->
                        learnedLanguageIds.add(learnedLang)
                    }

                    viewModel.loadStudentsForClassroom(
                        it,
                        AddStudentConsumer(this)
                    )
                }

                resultsByScreenView.setLoading(
                    true, viewModel.loadAssignments(classroomId) {
                        learnedLanguageIds.add(it)
                    }, true
                )

                resultsByScreenView.setRightButton(createAssignTaskActionWithListener())
                resultsByScreenView.setSecondaryVisible(false)
                resultsByScreenView.setButtonsVisible(false)
            }
            ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING -> {
                // Assign-to-all starts off here no matter what, so at least one student must be
                // ticked before assigning.
                isAssignToAll = false
                isLoaded = 1
                selectedTopics =
                    (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.topics?.toMutableList()
                        ?: arrayListOf()
                // The list is built before the lesson below. The task views are only added at the
                // end of this method, so the duration shown comes from the Lesson built next.
                setGeneratedListOfPhraresItems()
                // The duration is three per topic, so 4 topics give 12. The option rebuild above
                // keeps one entry per topic, so the count does not change.
                lessons = listOf(
                    Lesson(
                        type = 6,
                        title = StringFormatter.getString(resultsByScreenView, R.string.grammar_practice),
                        subTitle = StringFormatter.getString(resultsByScreenView, R.string.generated_lesson),
                        duration = selectedTopics.size * 3,
                        isGenerated = true
                    )
                )
                resultsByScreenView.showHint(
                    getScreenHint(),
                    TopicHintClickListener(this),
                    resultsByScreenView.activity.resources.getDimension(R.dimen._6sdp).roundToInt()
                )
                resultsByScreenView.setHintVisible(true)
                resultsByScreenView.setLessonsVisible(false)

                classroomId?.let {
                    classroomIds.add(it)
                    classroom?.learnedLanguage?.let { learnedLang ->
                        learnedLanguageIds.add(learnedLang)
                    }

                    viewModel.loadStudentsForClassroom(
                        it,
                        AddStudentConsumer(this)
                    )
                }

                resultsByScreenView.setLoading(
                    true, viewModel.loadAssignments(classroomId) {
                        learnedLanguageIds.add(it)
                    }, true
                )

                resultsByScreenView.setRightButton(createAssignTaskActionWithListener())
                resultsByScreenView.setSecondaryVisible(false)
                // Only topic selecting retitles the options section.
                resultsByScreenView.setOptionsTitle(
                    resultsByScreenView.activity.resources.getString(R.string.weakest_grammar_list)
                )
                resultsByScreenView.setButtonsVisible(true)
            }
            else -> setupLessonsView()
        }

        // The current deadline is passed in twice. Picking a date or a time goes through
        // DateSelectedFunction or SelectTimeFunction.
        resultsByScreenView.setDeadlineField(
            resultsByScreenView.activity.resources.getString(R.string.deadline),
            deadline,
            deadline,
            DateSelectedFunction(this),
            SelectTimeFunction(this),
        )

        // Only EDIT passes false as the last argument.
        resultsByScreenView.setAssignToAllCheckbox(
            resultsByScreenView.activity.resources.getString(R.string.assign_to_all_students),
            isAssignToAll,
            ToggleCheckboxFunction(this),
            screenType != ModifyAssignmentMode.EDIT
        )

        // The voluntary box reflects the edited assignment. It is unticked when there is no
        // assignment.
        resultsByScreenView.setVoluntaryCheckbox(
            resultsByScreenView.activity.resources.getString(R.string.voluntary_task),
            assignment?.isVoluntary == true,
            ToggleChangeListener(this)
        )

        // Every branch of the mode switch above sets isLoaded to 1 before this check.
        if (isLoaded == 1) {
            resultsByScreenView.notifyLoaded()
        }

        // The lesson views are bound with no add or remove functions, so toggling them never
        // changes selectedLessonIds.
        lessons.forEach {
            val taskLesson = AssignmentTaskView(resultsByScreenView.activity, null)

            taskLesson.bind(
                it,
                TaskState.BASIC,
                null, null, currentUser?.limitations?.proVisibility
            )
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Every lesson view gets the same 4sdp top margin.
            lp.setMargins(0, resultsByScreenView.activity.resources.getDimension(R.dimen._4sdp).roundToInt(), 0, 0)
            taskLesson.layoutParams = lp
            resultsByScreenView.lessonsListContainer.addView(taskLesson)
        }

        // A loading placeholder is appended to the connected-task container after the lesson views
        // are built.
        val taskLessonLoading = AssignmentTaskView(resultsByScreenView.activity, null)
        // A null lesson with TaskState.LOADING acts as a placeholder until connected tasks arrive.
        taskLessonLoading.bind(
            null, TaskState.LOADING, null, null,
            currentUser?.limitations?.proVisibility
        )
        // The connected-task rebuild in onStateChanged keeps the first child of this container.
        resultsByScreenView.basicLessonsContainer.addView(taskLessonLoading)

        // The height listener receives this presenter, so it can reach the fields the expand
        // toggle reads.
        resultsByScreenView.setViewHeightListener(ViewHeightLayoutListener(this))

        // slideHeight is the height the options container animates to when expanding and from when
        // collapsing, over 100 ms. isExpanded flips as soon as the animation starts.
        resultsByScreenView.setExpandClickListener(View.OnClickListener {
            if (isExpanded) {
                val layout = resultsByScreenView.optionsContainer
                val height = slideHeight
                val onStart = {}
                val onEnd = {}
                // Collapsing animates the options container from slideHeight down to 0.
                val animator = ValueAnimator.ofInt(height, 0).setDuration(100L)
                animator.addUpdateListener(HeightAnimatorListener(layout))
                animator.addListener(CallbackAnimatorListener(onStart, onEnd))
                StringFormatter.playTogether(AnimatorSet(), animator)

                // After collapsing, the toggle label offers to show the options again.
                resultsByScreenView.setToggleText(
                    resultsByScreenView.activity.resources.getString(
                        R.string.show
                    )
                )
            } else {
                val layout = resultsByScreenView.optionsContainer
                val height = slideHeight
                val onStart = {}
                val onEnd = {}
                // Expanding animates from 0 back up to slideHeight.
                val animator = ValueAnimator.ofInt(0, height).setDuration(100L)
                animator.addUpdateListener(HeightAnimatorListener(layout))
                animator.addListener(CallbackAnimatorListener(onStart, onEnd))
                StringFormatter.playTogether(AnimatorSet(), animator)

                resultsByScreenView.setToggleText(
                    resultsByScreenView.activity.resources.getString(
                        R.string.hide
                    )
                )
            }

            isExpanded = !isExpanded
        })

        // Enables the assign button from the state assembled above. In EDIT it is disabled unless
        // isForced is set.
        resultsByScreenView.setAssignButtonEnabled(isAssignEnabled())
    }

    /**
     * Reads everything saveState needs from the activity intent's modifyAssignmentWrapper extra
     * and from the activity's classroom.
     */
    override fun restoreState(bundle: Bundle?) {
        // screenType stays null when the activity is not a ModifyAssignmentParentActivity. A
        // missing or foreign wrapper falls back to EDIT.
        screenType = (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.let {
            (it.intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.modifyAssignmentScreenType
                ?: ModifyAssignmentMode.EDIT
        }
        // assignment stays null when the wrapper or its assignment is missing. EDIT and REASSIGN
        // then build no lesson and preselect no lesson id.
        assignment = ((resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.intent?.getParcelableExtra<Parcelable>(
            "modifyAssignmentWrapper"
        ) as? ModifyAssignmentWrapper)?.assignment
        // The same extra is read again, and a missing wrapper or missing lessons leave an empty
        // list.
        initialLessons = ((resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.intent?.getParcelableExtra<Parcelable>(
            "modifyAssignmentWrapper"
        ) as? ModifyAssignmentWrapper)?.lessons ?: emptyList()

        // Default deadline: one week ahead, at the start of the next hour
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        // Calendar.HOUR is the 12-hour field. The default lenient calendar carries hour 12 over
        // into the next half of the day, so 11:40 PM becomes midnight of the following day.
        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 1)
        // Minutes are set to zero. Seconds and milliseconds keep their current values.
        calendar.set(Calendar.MINUTE, 0)
        deadline = dateFormat.format(calendar.time)

        // classroomId is left null when the activity has no classroom.
        classroomId = (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.classroom?.id
        classroom = (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.classroom
    }

    companion object {
        /**
         * For example, ids from the classroom and from two loaded assignments that are all the
         * same language give one entry and true.
         */
        @JvmStatic
        fun hasSingleLearnedLanguage(presenter: ModifyAssignmentPresenterImpl): Boolean {
            // Counts distinct ids, so an id added both from the classroom and from loaded
            // assignments counts once. An empty list gives false.
            return presenter.learnedLanguageIds.groupBy { it }.entries.size == 1
        }

        @JvmStatic
        fun createSuggestWeakWordsConsumer(presenter: ModifyAssignmentPresenterImpl) = SaveResultConsumer(presenter)

        /**
         * Shows a one-button dialog saying the lesson cannot be assigned to the classrooms. The
         * only button is a continue action that closes the dialog.
         */
        @JvmStatic
        fun showCantAssignLessonDialog(presenter: ModifyAssignmentPresenterImpl) {
            // The dismiss listener needs the dialog before it exists. The reference is filled in
            // before show() so that the button can close it.
            val dialogRef = Ref.ObjectRef<BaseDialog>()
            val config = DialogConfig.Builder().apply {
                title = StringFormatter.getString(presenter.resultsByScreenView, R.string.cant_assign_lesson_to_classrooms)
                titleTextAppearance = R.style.RobotoBold20BlackGray
                message = StringFormatter.getString(presenter.resultsByScreenView, R.string.cant_assign_lesson_to_classrooms_message)
                messageTextAppearance = R.style.RobotoRegular16MiddleGray
                useCloseIcon = false
                usePositiveNegativeButtons = true
                negativeButtonIsVisible = false
                // The listener holds the reference object, not the dialog, so it works once the
                // element is set below.
                positiveButtonAction = DismissDialogClickListener(dialogRef)
                positiveButtonText = StringFormatter.getString(presenter.resultsByScreenView, R.string.continue_without_assign_lesson)
                positiveButtonTextAppearance = R.style.RobotoMedium14Blue

                dialogWidthMultiplier = 0.875
            }.build()
            val baseDialog = BaseDialog(presenter.resultsByScreenView.activity, config)
            // The dialog is filled into the reference before show(), so a tap on the button always
            // finds it.
            dialogRef.element = baseDialog
            baseDialog.dialog.show()
        }
    }

    /**
     * The assign button for the vocabulary modes that use it. It starts disabled until
     * setAssignButtonEnabled turns it on.
     */
    override fun createAssignTaskAction(): ButtonBuilder {
        return ButtonBuilder(
            resultsByScreenView.activity.resources.getString(R.string.assign_task),
            VocabularyGenerateClickListener(this),
            ButtonStyle.DISABLED
        )
    }

    /**
     * The assign button for REASSIGN and the default lessons path. It starts disabled and uses
     * AssignClickListener.
     */
    override fun createAssignTaskActionWithBackButton(): ButtonBuilder {
        return ButtonBuilder(
            resultsByScreenView.activity.resources.getString(R.string.assign_task),
            AssignClickListener(this),
            ButtonStyle.DISABLED
        )
    }

    // The companion helpers as members, for the handlers that call them on the presenter.
    fun hasSingleLearnedLanguage(): Boolean = hasSingleLearnedLanguage(this)

    /**
     * Member forms of the companion helpers, so callers need no presenter argument.
     */
    fun showCantAssignLessonDialog() = showCantAssignLessonDialog(this)

    fun createSuggestWeakWordsConsumer() = createSuggestWeakWordsConsumer(this)

    /**
     * Picks the statistics that feed the expressions option list and the vocabulary duration.
     */
    fun getResultStat(): ResultByStat? {
        // null when the activity is not a ModifyAssignmentParentActivity. A missing or foreign
        // wrapper gives false.
        val isFromStudentAssignmentActivity =
            (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.let {
                val wrapper = it.intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper
                if (wrapper != null) wrapper.fromStudentAssignmentActivity else false
            }
        // A missing wrapper counts as not a bundle.
        val isBundle =
            ((resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.intent?.getParcelableExtra<Parcelable>(
                "modifyAssignmentWrapper"
            ) as? ModifyAssignmentWrapper)?.isBundleLesson ?: false

        // A null here means the activity is not a ModifyAssignmentParentActivity, and the method
        // returns null. From the student activity, a bundle uses the current student's result for
        // the bundle lesson; otherwise the first student assignment's stat is used.
        if (isFromStudentAssignmentActivity == true) {
            return if (isBundle) {
                val currentStudentId =
                    (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.currentStudent?.student?.id
                val studentAssignment =
                    assignment?.studentAssignments?.firstOrNull { it.student?.id == currentStudentId }
                // lessonResults is looked up by bundleLessonId. A student with no entry for that
                // lesson gives null.
                studentAssignment?.lessonResults?.get(
                    (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.bundleLessonId
                )?.stat
            } else {
                // Only the first student assignment is read, whichever student it belongs to.
                assignment?.studentAssignments?.firstOrNull()?.result?.stat
            }
        } else if (isFromStudentAssignmentActivity == false) {
            // Outside the student activity, a bundle uses the per-lesson stat keyed by
            // bundleLessonId, and anything else uses the assignment's overall stat.
            return if (isBundle) {
                val lessonId =
                    (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.bundleLessonId
                // Yields null if the assignment has no lessonStats or there is no bundleLessonId.
                assignment?.lessonStats?.let { lessonStatList ->
                    lessonId?.let {
                        lessonStatList[it]
                    }
                }
            } else {
                assignment?.stat
            }
        }
        return null
    }

    /**
     * Copies the assignment's classroom flag, deadline and lesson id into the presenter. A null
     * assignment leaves every field as it was.
     */
    fun loadAssignmentData(isForAssign: Boolean) {
        assignment?.apply {
            // An assignment that belongs to a classroom counts as assigned to all.
            isAssignToAll = classroom != null
            // Reassigning keeps the default deadline set in initState, while editing takes the
            // assignment's own deadline.
            if (!isForAssign) {
                val assignmentDeadline = deadline
                this@ModifyAssignmentPresenterImpl.deadline = assignmentDeadline
                // This reformatted value replaces the raw one set just above. A null assignment
                // deadline is passed as an empty string.
                this@ModifyAssignmentPresenterImpl.deadline =
                    DateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", assignmentDeadline ?: "")
            }
            // The assignment's lesson starts out selected.
            this@ModifyAssignmentPresenterImpl.assignment?.lesson?.id?.let { selectedLessonIds.add(it) }
        }
    }

    /**
     * Starts the network fetch for the two suggestion-driven vocabulary modes. The results are
     * written into the view model's state through the consumers, and LoadFinishedConsumer receives
     * this presenter for the follow-up.
     */
    fun loadSuggestions() {
        // The randomize button, if already present, shows loading while suggestions are fetched.
        randomizeButton?.setLoadingState(true)

        when (screenType) {
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_INFINITE_LOADING -> (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.let { activity ->
                val topics = activity.topics
                val suggestionConsumer = LoadFinishedConsumer(this)
                // Lessons are fetched for the activity's topics on the io scheduler and delivered
                // on the main thread. The disposable is kept by the view model, not by this
                // presenter.
                viewModel.assignmentController
                    .fetchLessonsByTopics(
                        topics
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        LessonListConsumer(
                            viewModel,
                            suggestionConsumer
                        ),
                        ErrorResetConsumer(
                            viewModel,
                            suggestionConsumer
                        )
                    )
                    .let { disposable ->
                        viewModel.addDisposable(
                            disposable
                        )
                    }
            }

            // Grammar suggestions are requested only when both a current student id and the
            // classroom's learned language are known. Otherwise no request is made.
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_WEAK_WORDS -> (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.currentStudent?.student?.id?.let { studentId ->
                classroom?.learnedLanguage?.let { learnedLanguageId ->
                    val suggestionConsumer = LoadFinishedConsumer(this)
                    val studentController = viewModel.studentController
                    // A StudentApi client is created on each call from the student controller's
                    // API URL.
                    val api = ApiClient.getClient(studentController.getApiUrl()).create(StudentApi::class.java)
                    val suggestWeakWords = api.fetchSuggestWeakWords(studentId, learnedLanguageId)
                        .compose(SuggestWeakWordsTransformer)
                    suggestWeakWords
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            SuggestWeakWordsConsumer(viewModel, suggestionConsumer),
                            ErrorClearConsumer(viewModel, suggestionConsumer)
                        )
                        .let { disposable ->
                            viewModel.addDisposable(
                                disposable
                            )
                        }
                }
            }

            else -> null
        }
    }

    /**
     * Rebuilds the options section for the current mode: an optional randomize button, then a
     * non-scrolling checkbox list, and it resets itemCount and selectedTopics from that list.
     */
    override fun setGeneratedListOfPhraresItems() {
        // Clears the previous checkbox list and randomize button, so that a reload does not append
        // a second copy.
        resultsByScreenView.optionsContainer.removeAllViews()
        var optionList = listOf<CheckboxItemData>()
        var dialogMode: DialogMode = DialogMode.EXPRESSION
        when (screenType) {
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS -> {
                // The phrases from getResultStat, or an empty list when there are no stats.
                optionList = (getResultStat()?.byPhrase)?.let {
                    it
                } ?: listOf()
            }
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_INFINITE_LOADING -> {
                addRandomizeButton()
                // Reads the latest view state. Before suggestions arrive this is empty, so
                // itemCount becomes 0 and assigning stays disabled.
                optionList = viewModel.stateLiveData.value?.suggestVocabularyList ?: listOf()
            }
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_WEAK_WORDS -> {
                addRandomizeButton()
                optionList = viewModel.stateLiveData.value?.suggestWeakWords ?: listOf()
            }
            ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING -> {
                // Each topic string becomes a WeakGrammar entry, so the list keeps one entry per
                // topic.
                optionList = selectedTopics.map { WeakGrammar(it) }.let {
                    it
                }
                // GRAMMAR mode styles the checkboxes for grammar. Every other mode keeps
                // EXPRESSION.
                dialogMode = DialogMode.GRAMMAR
            }
            else -> null
        }

        // Every option starts selected, so itemCount and selectedTopics describe the full list
        // until the user unticks items.
        optionList.forEach {
            // This sets the flag on the list's own items, which for expressions are the same
            // objects held in the result stat and for suggestions the ones in the view state.
            it.selected = true
        }
        // itemCount is the full list size, whatever the user unticks later.
        itemCount = optionList.size
        // Selected topics become the item ids of the listed options, with null ids stored as empty
        // strings.
        selectedTopics = optionList.map { it.itemId ?: "" }.toMutableList()
        // Existing task views show half the item count rounded up as duration. For example, 9
        // items show 5.
        resultsByScreenView.lessonsListContainer.forEach {
            (it as? AssignmentTaskView)?.duration = halfRoundUp(itemCount)
        }

        // A fresh RecyclerView is added each time, after the optional randomize button, so the
        // button stays above the list.
        RecyclerView(resultsByScreenView.activity, null).apply {
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Modes that add the randomize button above the list (the infinite loading ones) get a
            // top gap below it. Topic selecting and expressions have no button and start at 0.
            lp.setMargins(
                resultsByScreenView.activity.resources.getDimension(R.dimen._29sdp)
                    .roundToInt(),
                when (screenType) {
                    ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING,
                    ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS -> 0
                    else -> resultsByScreenView.activity.resources.getDimension(R.dimen._17sdp)
                        .roundToInt()
                },
                resultsByScreenView.activity.resources.getDimension(R.dimen._29sdp)
                    .roundToInt(),
                0
            )
            this.layoutParams = lp
            // Vertical scrolling is turned off, so the list does not scroll on its own inside the
            // outer scroll view.
            this.layoutManager = object : LinearLayoutManager(
                resultsByScreenView.activity,
                RecyclerView.VERTICAL,
                false
            ) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            this.adapter =
                CheckboxAdapter(optionList, false, dialogMode)
        }.let { recyclerView ->
            resultsByScreenView.optionsContainer.addView(recyclerView)
        }
    }

    /**
     * Replaces any earlier button reference with a new button, which triggers ReloadClickListener
     * to fetch a new list.
     */
    fun addRandomizeButton() {
        randomizeButton = CustomButton(resultsByScreenView.activity, null)
        randomizeButton?.bind(
            ButtonBuilder(
                resultsByScreenView.activity.resources.getString(R.string.randomize_list),
                ReloadClickListener(this),
                ButtonStyle.WHITE,
                true
            )
        )
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Side margins of 14sdp, narrower than the 29sdp used for the list below it.
        lp.setMargins(
            resultsByScreenView.activity.resources.getDimension(R.dimen._14sdp)
                .roundToInt(),
            0,
            resultsByScreenView.activity.resources.getDimension(R.dimen._14sdp)
                .roundToInt(),
            0
        )
        randomizeButton?.layoutParams = lp
        resultsByScreenView.optionsContainer.addView(randomizeButton)
    }

    /**
     * Builds one student checkbox per student with an id, taking students from the assignment in
     * EDIT and from the loaded classroom lists otherwise. isSpecial controls preselection.
     */
    fun setupStudentList(isSpecial: Boolean) {
        // Rebuilds the student checkboxes from scratch on each call.
        resultsByScreenView.studentsContainer?.removeAllViews()
        // A new list, so students from an earlier call are dropped before the rebuild.
        students = mutableListOf()
        when (screenType) {
            // Every student on the assignment is marked selected and counted, because each one is
            // looked up in the same list it came from.
            ModifyAssignmentMode.EDIT -> assignment?.students?.let { assignmentStudentList ->
                students = assignmentStudentList.toMutableList()

                // selectedCount and selectedStudentIds are added to and never cleared here, so a
                // second call counts the same students again.
                assignmentStudentList.forEach { assignmentStudent ->
                    students.find {
                        it.id == assignmentStudent.id
                    }?.let { studentWithClassroom ->
                        studentWithClassroom.selected = true
                        selectedCount += 1
                        studentWithClassroom.id?.let {
                            selectedStudentIds.add(it)
                        }
                    }
                }
            }
            else -> classroomIds.forEach { id ->
                val classroomStudents = studentClassrooms.find { it.classroomId == id }?.students
                // parentId records the classroom each student came from.
                classroomStudents?.forEach { student ->
                    student.parentId = id

                    // Without this flag, no student in the classroom lists is marked selected
                    // here.
                    if (isSpecial) {
                        // The current student is preselected; with no current student, topic selection preselects everyone
                        (student.id == (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.currentStudent?.student?.id
                                || (screenType == ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING && (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.currentStudent?.student?.id == null))
                            .apply {
                                if (this) {
                                    student.selected = true
                                    student.id?.let {
                                        selectedCount += 1
                                        // A student without an id is ticked but neither counted
                                        // nor recorded.
                                        selectedStudentsWithClassroom.add(StudentWithClassroom(classroomId = id, selectedStudentId = it))
                                    }
                                } else student.selected = this
                            }
                    }
                }
                // Students are added to the list whether or not they were preselected.
                students.addAll(classroomStudents ?: emptyList())
            }
        }

        students.forEach {
            // Students without an id get no checkbox.
            it.id?.let { _ ->
                CheckboxWithText(resultsByScreenView.activity, null).apply {
                    // Each checkbox is bound to the student object, so its toggles act on that
                    // student.
                    this.bind(it, styleConfig = DialogMode.STUDENT)
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.setMargins(
                        0,
                        resultsByScreenView.activity.resources.getDimension(R.dimen._16sdp)
                            .roundToInt(),
                        0,
                        0
                    )
                    this.layoutParams = lp
                }.let {
                    resultsByScreenView.studentsContainer?.addView(it)
                }
            }
        }
    }

    /**
     * Shows the initial lessons from the wrapper as preselected, loads connected tasks and
     * students, and sets up the assign and download buttons.
     */
    fun setupLessonsView() {
        // This is the default path for NEW_BASIC and any mode not handled in saveState, including
        // a null screenType.
        isAssignToAll = (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.currentStudent == null
        isLoaded = 1
        lessons = initialLessons
        // All initial lessons start out selected.
        selectedLessonIds = initialLessons.map { it.id ?: "" }.toMutableList()
        if (screenType == ModifyAssignmentMode.NEW_BASIC) {
            // NEW_BASIC requires at least one initial lesson, because an empty list throws here.
            // Connected tasks are loaded for the first lesson only.
            initialLessons[0].id?.let { viewModel.loadConnectedTasks(it) }
        } else {
            // Other modes reaching this path hide the hint, while NEW_BASIC waits for connected
            // tasks in render to decide.
            resultsByScreenView.setHintVisible(false)
        }

        classroomId?.let {
            classroomIds.add(it)
            classroom?.learnedLanguage?.let { learnedLang ->
                learnedLanguageIds.add(learnedLang)
            }

            viewModel.loadStudentsForClassroom(
                it,
                AddStudentConsumer(this)
            )
        }

        // Learned-language abbreviations from the loaded assignments are added to
        // learnedLanguageIds.
        resultsByScreenView.setLoading(
            true, viewModel.loadAssignments(classroomId) {
                learnedLanguageIds.add(it)
            }, true
        )

        resultsByScreenView.setRightButton(createAssignTaskActionWithBackButton())
        resultsByScreenView.setSecondaryVisible(false)
        resultsByScreenView.setButtonsVisible(false)
        resultsByScreenView.setDownloadVisible(false)

        // The teacher's guide download button is configured, but setDownloadVisible(false) above
        // keeps it hidden here.
        resultsByScreenView.setDownloadButton(
            ButtonBuilder(
                resultsByScreenView.activity.resources.getString(R.string.download_teachers_guide),
                DownloadClickListener(this),
                ButtonStyle.WHITE
            )
        )

        // Repeats the hide call above.
        resultsByScreenView.setButtonsVisible(false)

        // Each call doubles the current bottom padding of the scroll view.
        resultsByScreenView.scrollView.setPadding(
            0, 0, 0,
            resultsByScreenView.scrollView.paddingBottom * 2
        )
    }

    /**
     * Works out the lesson type to report for an assign action and logs the ASSIGN_TASK event with
     * it.
     */
    fun sendAssignTaskAnalytics(isEdit: Boolean, lessonType: LessonType?) {
        var finalLessonType = lessonType
        // In edit mode the caller's type is used as given. If it is null, nothing is logged below.
        if (!isEdit) {
            (lessons.filter { selectedLessonIds.contains(it.id) }.let {
                it + lessonsState.filter { selectedLessonIds.contains(it.id) }
            })
                .map { it.type }
                .distinct()
                .let {
                    // Mixed types among the selected lessons and connected tasks, or no selected
                    // lesson at all, are reported as MULTI. A single type that is null maps
                    // through 0.
                    if (it.size > 1 || it.isEmpty()) LessonType.MULTI
                    else LessonType.getLessonTypeForAnalytic(it.firstOrNull() ?: 0)
                }.let {
                    finalLessonType = it
                }
        }

        finalLessonType?.let { properLessonType ->
            TrackingEvent.ASSIGN_TASK.let { trackingEvent ->
                trackingEvent.category = properLessonType.value

                Bundle().apply {
                    // The bundle sends the event's label as category and its subtitle as action.
                    putString("category", trackingEvent.label)
                    putString("action", trackingEvent.subtitle)
                }.let {
                    // A failure from analytics logging is printed and swallowed, so assigning
                    // carries on.
                    try {
                        BaseApplication.firebaseAnalytics.logEvent(
                            trackingEvent.name,
                            it
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // With mocks enabled, the event is also written to the local log.
                    if (AppConfig.mockEnabled) {
                        StringFormatter.logEvent(
                            trackingEvent,
                            StringBuilder(),
                            " event.name: ",
                            "ANALYTICS_EVENT",
                            it,
                            "ANALYTICS_EVENT"
                        )
                    }
                }
            }
        }
    }

    fun halfRoundUp(itemCount: Int): Int {
        // Rounds half of a count up. For example, 7 gives 4, 6 gives 3 and 0 gives 0. Callers pass
        // list sizes, which are never negative.
        return if (itemCount % 2 != 0) itemCount / 2 + 1 else itemCount / 2
    }

    override fun createAssignTaskActionWithListener(): ButtonBuilder {
        return ButtonBuilder(
            resultsByScreenView.activity.resources.getString(R.string.assign_task),
            GrammarGenerateClickListener(this),
            ButtonStyle.DISABLED
        )
    }

    /**
     * In NEW_BASIC, REASSIGN and the else branch, a ticked student or assign-to-all is enough and
     * itemCount is not checked. Topic selecting and weak words always need itemCount above zero.
     */
    override fun isAssignEnabled(): Boolean {
        // EDIT enables assigning only once isForced is set; other modes need isLoaded above zero
        // plus their own counts. Vocabulary by infinite loading needs more than four items when
        // assigning to all, but one item and one selected student otherwise. For example, 3 items
        // with assign-to-all stays disabled, while 3 items with 2 selected students is enabled.
        return ((isForced || screenType != ModifyAssignmentMode.EDIT)
                && when (screenType) {
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS
            -> ((isAssignToAll && isLoaded > 0 && itemCount > 0)
                    || ((selectedCount > 0 && isLoaded > 0) && itemCount > 0))
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_INFINITE_LOADING
            -> ((isAssignToAll && isLoaded > 0 && itemCount > 4)
                    || ((selectedCount > 0 && isLoaded > 0) && itemCount > 0))
            ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING,
            ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_WEAK_WORDS
            -> if (isAssignToAll) isLoaded > 0 && itemCount > 0 else isLoaded > 0 && itemCount > 0 && selectedCount > 0
            else
            -> ((isAssignToAll && isLoaded > 0)
                    || isLoaded > 0 && selectedCount > 0)
        })
    }

    /**
     * Used only to set the type of the synthesized lesson in EDIT and REASSIGN.
     */
    fun getLessonType(assignment: Assignment): Int? {
        // Not a bundle when the activity is not a ModifyAssignmentParentActivity.
        val isBundle = (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.isBundle() ?: false
        // For a bundle, the type of the bundle lesson inside the assignment is used, falling back
        // to the main lesson's type. With no bundleLessonId it falls back to the assignment's own
        // type. Outside a bundle, only the main lesson's type is used.
        return if (isBundle) (resultsByScreenView.activity as? ModifyAssignmentParentActivity)?.bundleLessonId?.let { assignmentBundleLessonId ->
            assignment.lessons?.firstOrNull { it.id == assignmentBundleLessonId }?.type
                ?: assignment.lesson?.type
        } ?: assignment.type
        else assignment.lesson?.type
    }
}
