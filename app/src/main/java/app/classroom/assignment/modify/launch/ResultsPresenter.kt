/*
 * Drives a list of per-item assignment results. saveState does the setup: it wires the
 * pull-to-refresh control, reads the result type and student mode from the view, and installs the
 * empty view, the adapter and the practice button. It then fills the last-update label. render
 * later takes a ResultByStat from whichever of the two assignment activities hosts the view, picks
 * the list that matches the result type, and passes it to showResults, which either swaps the
 * adapter data or shows the empty state. saveState must run before render, because the adapter is
 * lateinit and is only assigned there.
 */
package app.classroom.assignment.modify.launch

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.base.localization.ActivityHost
import app.classroom.assignment.resultsby.adapter.ResultByAdapter
import app.classroom.assignment.resultsby.fragment.ResultsByFragmentView
import app.classroom.assignment.resultsby.fragment.ResultsByPresenter
import app.assignment.viewmodel.AssignmentViewModel
import app.assignment.viewmodel.AssignmentViewState
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.ui.text.SpanHighlighter
import app.ui.text2.DateFormatter
import app.ui.text2.formatTimeAgo
import app.viewstate.BaseViewModel
import app.viewstate.BaseViewStatePresenter
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.AssignmentActivity
import com.belriria.classroom.classrooms.AssignmentStudentActivity
import com.belriria.classroom.classrooms.dashboard.assignments.resultsby.view.ResultByListEmptyView
import com.belriria.classroom.model.ResultType
import com.belriria.classroom.model.StringForSpan
import com.belriria.network.entities.ResultBy
import com.belriria.network.entities.ResultByStat

class ResultsPresenter(@JvmField val view: ResultsByFragmentView,
                       @JvmField val viewModel: AssignmentViewModel) :
        BaseViewStatePresenter<AssignmentViewState>(view, viewModel), ResultsByPresenter {



    /**
     * Set from the view in saveState. While it is null, render returns after its null-stat check
     * without touching the list or the practice button.
     */
    var resultType: ResultType? = null
    /**
     * When true, render reads per-lesson stats keyed by the host's lessonId instead of the stats
     * for the whole assignment.
     */
    var studentMode: Boolean = false
    private lateinit var emptyView: ResultByListEmptyView
    /**
     * Created once in saveState with an empty list. Calling render before that throws
     * UninitializedPropertyAccessException, because showResults writes to it.
     */
    lateinit var adapter: ResultByAdapter

    override fun getView(): ActivityHost? = view

    override fun getViewModel(): BaseViewModel<AssignmentViewState>? = viewModel


    override fun setupViews() {
    }

    /**
     * Despite its name, this only performs view setup, and it ends by drawing the last-update
     * label with lastUpdateStored false.
     */
    override fun saveState(bundle: Bundle?) {
        view.refreshLayout?.also {
            it.setColorSchemeColors(ContextCompat.getColor(view.getActivity(), R.color.colorBlue))
            it.setOnRefreshListener(ResultsRefreshListener(this))
        }
        resultType = view.getResultType()
        studentMode = view.isBundleLesson()

        emptyView = ResultByListEmptyView(view.getActivity(), null)
        view.setEmptyView(emptyView)
        adapter = ResultByAdapter(emptyList())
        view.setResultAdapter(adapter)

        // Only BY_GRAMMAR gets the grammar label; every other type, and a null type, falls back to
        // the vocabulary label.
        val practiceStringRes: Int = when (resultType) {
            ResultType.BY_GRAMMAR -> R.string.assign_week_grammar_practice
            else -> R.string.assign_vocabulary_practice
        }
        view.setPracticeButtonBuilder(ButtonBuilder(view.getActivity().resources.getString(practiceStringRes),
                ModifyAssignmentLaunchListener(this),
                ButtonStyle.BLUE))
        showLastUpdated(false)
    }

    override fun observeViewModel() {
    }

    override fun render(state: AssignmentViewState) {

        // In student mode on the student activity, this finds the student assignment whose student
        // id equals the activity's student id, then that assignment's lesson result for lessonId.
        // Otherwise it uses the first student assignment's overall result. Any null link in these
        // chains yields a null stat.
        val stat: ResultByStat? = when {
            view.getActivity() is AssignmentStudentActivity -> {
                (view.getActivity() as AssignmentStudentActivity).getAssignmentDetails()
                        ?.mapToAssignment()?.let {
                            if (studentMode)
                                it.studentAssignments?.firstOrNull {
                                    it.student?.id == (view.getActivity() as AssignmentStudentActivity).student?.id
                                }?.lessonResults?.get((view.getActivity() as AssignmentStudentActivity).lessonId)?.stat
                            else
                                it.studentAssignments?.firstOrNull()?.result?.stat
                        }
            }
            // On AssignmentActivity, student mode reads lessonStats for the activity's lessonId,
            // and otherwise the assignment-wide stat.
            view.getActivity() is AssignmentActivity -> {
                (view.getActivity() as AssignmentActivity).let {
                    if (studentMode)
                        it.assignment?.lessonStats?.get(it.lessonId)
                    else
                        it.assignment?.stat
                }
            }
            else -> throw IllegalArgumentException("Activity must be AssignmentStudentActivity or AssignmentActivity")
        }

        // A missing stat shows the empty state, but leaves the adapter's previous rows and the
        // practice button's visibility unchanged.
        if (stat==null) {
            view.showEmptyState(true)
            return
        }

        // The practice button is shown only for BY_PHRASE and BY_GRAMMAR, the types with a
        // practice label. A null or empty list is sent to showResults as null, which hides the
        // button.
        when (resultType) {
            ResultType.BY_PHRASE -> {
                if (!stat.byPhrase.isNullOrEmpty()) {
                    showResults(stat.byPhrase)
                    view.setPracticeButtonVisible(true)
                } else {
                    showResults(null)
                }
            }
            ResultType.BY_TEST -> {
                if (!stat.byTest.isNullOrEmpty()) {
                    showResults(stat.byTest)
                    view.setPracticeButtonVisible(false)

                } else {
                    showResults(null)
                }
            }
            ResultType.BY_GOALS -> {
                if (!stat.byGoals.isNullOrEmpty()) {
                    showResults(stat.byGoals)
                    view.setPracticeButtonVisible(false)

                } else {
                    showResults(null)
                }
            }
            ResultType.BY_GRAMMAR -> {

                if (!stat.byGrammar.isNullOrEmpty()) {
                    showResults(stat.byGrammar)
                    view.setPracticeButtonVisible(true)
                } else {
                    showResults(null)
                }

            }
            // With no result type, the view is left as it is.
            null -> return

            ResultType.BY_EXPRESSION_TOPIC -> {
                if (!stat.byExpressionTopic.isNullOrEmpty()) {
                    showResults(stat.byExpressionTopic)
                    view.setPracticeButtonVisible(false)

                } else {
                    showResults(null)
                }
            }
            // The names above are aliases of the result types, so the compiler cannot see that
            // every type is covered.
            else -> {}
        }
    }

    /**
     * A null list shows the empty state and hides the practice button. A non-empty list replaces
     * the adapter's rows, redraws the whole list and hides the empty state.
     */
    private fun showResults(dataSet: List<ResultBy>?) {
        if (dataSet==null) {
            view.showEmptyState(true)
            view.setPracticeButtonVisible(false)
            return
        } else if (dataSet.isNotEmpty()){
            adapter.results = dataSet
            adapter.notifyDataSetChanged()
            view.showEmptyState(false)
        } else {
            view.showEmptyState(true)
        }
    }

    /**
     * This only works on AssignmentActivity. The refresh button is visible only when
     * expectedStatUpdateAt is non-empty, and its text is either the up-to-date message or a
     * last-updated sentence that has a clickable refresh word.
     */
    fun showLastUpdated(lastUpdateStored: Boolean) {
        if (view.getActivity() is AssignmentActivity) {
            view.setRefreshButtonVisible(!(view.getActivity() as AssignmentActivity).assignment?.expectedStatUpdateAt.isNullOrEmpty())

            view.refreshButton?.apply {
                TextViewCompat.setTextAppearance(this, R.style.RobotoRegular12MiddleGray60Alpha)
                if (lastUpdateStored) {
                    text = view.getActivity().resources.getString(R.string.up_to_date)
                } else {
                    // Falls back to the creation date when no stat update happened yet
                    val lastUpdate: String? = DateFormatter.formatter.parseUtcDate((view.getActivity() as? AssignmentActivity)?.assignment?.let {
                        it.statUpdatedAt ?: it.dateOfCreation
                    })?.time?.run {
                        formatTimeAgo(this, view.getActivity()) }

                    val fullText = view.getActivity().resources.getString(R.string.refresh_skill_stat,
                            lastUpdate)

                    val refresh = view.getActivity().resources.getString(R.string.refresh)

                    // The refresh word in fullText is styled blue in the medium font and runs
                    // RetryLoadAction when tapped.
                    val textToHighlight = StringForSpan(refresh,
                            R.color.colorBlue,
                            RetryLoadAction(this@ResultsPresenter),
                            R.font.roboto_medium)
                    SpanHighlighter.highlighter.highlight(this, fullText, listOf(textToHighlight))
                }
            }

        } else {
            // Other hosts carry no stat-update timestamps, so the refresh button is hidden.
            view.setRefreshButtonVisible(false)
        }
    }


}
