/*
 * Builds the modify-assignment screen as a fragment that implements ResultsByScreenView, so a
 * ResultsByScreenPresenter resolved through Koin drives every widget by calling the view methods.
 * Each method reaches its widget through getCachedView, which runs findViewById once per id and
 * keeps the result for the lifetime of the inflated view. Most lookups cast to a nullable type, so
 * a presenter call made while no view exists does nothing. The four container getters with
 * non-null return types cast without a null check and throw instead. The cache is emptied in
 * onDestroyView and onViewReleased so a recreated view hierarchy is looked up afresh.
 */
package com.belriria.classroom.classrooms.dashboard.assignments.modify.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import app.base.localization.BaseFragment
import app.classroom.assignment.generate.ModifyAssignmentViewState
import app.classroom.assignment.resultsby.presenter.ResultsByScreenPresenter
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.resources.ids.ViewIds
import app.ui.animation.HideViewEndListener
import app.ui.animation.ViewVisibilityListener
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.date.DatePickerView
import com.belriria.classroom.view.custom.dropdown.DropDownWithCheckboxList
import com.belriria.classroom.view.custom.snackbar.BottomSnackBar
import com.belriria.classroom.view.custom.snackbar.setContent
import com.belriria.classroom.view.custom.dropdown.bind
import com.belriria.classroom.view.custom.switch_.TextWithSwitch
import com.belriria.network.entities.CheckboxItemData
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.Date

class ModifyAssignmentFragment : BaseFragment<ModifyAssignmentViewState>(), ResultsByScreenView {

    /**
     * Koin hands this fragment to the presenter as its parameter, and the presenter is created
     * lazily.
     */
    private val presenterLazy = inject<ResultsByScreenPresenter> { parametersOf(this) }

    /**
     * The first call resolves the lazy injection, and every later call returns that same presenter
     * instance.
     */
    override fun getPresenter(): ResultsByScreenPresenter = presenterLazy.value

    // region cached views
    private var viewCache : HashMap<Int, View>? = null

    /**
     * Returns the cached view for an id, or else searches the current root view and stores a hit.
     * When the root is null or the id is missing, nothing is cached and null is returned, so a
     * later call tries again. For example, the first call for hintContainer runs findViewById and
     * stores the view, and the second call reads the map.
     */
    fun getCachedView(id: Int) : View? {
        // The map is created on first use and may be cleared, but it is never set back to null.
        val cache = viewCache ?: hashMapOf<Int, View>().also { viewCache = it}
        return cache[id] ?: getView()?.findViewById<View>(id)?.also{ cache[id] = it }
    }

    // region MVP methods
    override fun getTasksInAssignmentContainer(): LinearLayout = getCachedView(ViewIds.tasksInAssignmentContainer) as LinearLayout

    /**
     * Clones the hint container's current constraints before adding one so that its existing
     * layout is kept. The hint's end is then pinned to the start of gotItButton with a zero
     * margin, and the result is written back with applyTo.
     */
    override fun applyHintConstraints() {
        val constraint = ConstraintSet()
        val container = getCachedView(ViewIds.hintContainer) as ConstraintLayout?
        constraint.clone(container)
        constraint.connect(R.id.hint, ConstraintSet.END, R.id.gotItButton, ConstraintSet.START, 0)
        constraint.applyTo(container)
    }

    override fun hideSnackBar() {
        (getCachedView(ViewIds.bottomSnackBar) as BottomSnackBar?)?.hide()
    }

    /**
     * The student list is shown only when the switch is off and the presenter allows the list.
     * With isChecked false and isStudentListVisible true it fades in; if either condition fails it
     * fades out.
     */
    override fun setAssignToAllStudents(labelValue: String, isChecked: Boolean, switchCallback: (Boolean) -> Unit, isStudentListVisible: Boolean) {
        (getCachedView(ViewIds.assignToAllStudents) as TextWithSwitch?)?.configureSwitch(labelValue, isChecked, switchCallback, isStudentListVisible)
        val visible = !isChecked && isStudentListVisible
        animateStudentListVisibility(visible)
    }

    override fun setConnectedTasksVisible(visible: Boolean) {
        (getCachedView(ViewIds.connectedTasksContainer) as LinearLayout?)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setMainButtonLabel(label: String) {
        (getCachedView(ViewIds.mainButton) as CustomButton?)?.setButtonLabel(label)
    }

    override fun setHintVisible(visible: Boolean) {
        (getCachedView(ViewIds.hintContainer) as ConstraintLayout?)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getConnectedTasksContainer(): LinearLayout = getCachedView(ViewIds.connectedTasksContainer) as LinearLayout

    override fun getGeneratedPhrasesContainer(): LinearLayout = getCachedView(ViewIds.generatedListOfPhrasesContentContainer) as LinearLayout

    override fun setVoluntaryTaskSwitch(labelValue: String, isChecked: Boolean, switchCallback: (Boolean) -> Unit) {
        (getCachedView(ViewIds.voluntaryTask) as TextWithSwitch?)?.configureSwitch(labelValue, isChecked, switchCallback)
    }

    /**
     * Keeps the click state and the look together: the button is BLUE when enabled and DISABLED
     * otherwise.
     */
    override fun setMainButtonEnabled(enabled: Boolean) {
        (getCachedView(ViewIds.mainButton) as CustomButton?)?.setActionEnabled(enabled)
        (getCachedView(ViewIds.mainButton) as CustomButton?)?.setButtonStyle(if (enabled) ButtonStyle.BLUE else ButtonStyle.DISABLED)
    }

    /**
     * Reports false when the switch view cannot be found.
     */
    override fun isVoluntaryTaskOn(): Boolean = (getCachedView(ViewIds.voluntaryTask) as TextWithSwitch?)?.switchState ?: false

    override fun setDeleteClickListener(listener: View.OnClickListener?) {
        (getCachedView(ViewIds.deleteAssignmentButton) as LinearLayout?)?.setOnClickListener(listener)
            ?: run { (getCachedView(ViewIds.deleteAssignmentButton) as LinearLayout?)?.visibility = View.GONE }
    }

    /**
     * Unlike the other container getters, this one returns null instead of throwing when the view
     * is absent.
     */
    override fun getStudentListContainer(): LinearLayout? = getCachedView(ViewIds.studentListContainer) as LinearLayout?

    override fun setDeleteButtonVisible(visible: Boolean) {
        (getCachedView(ViewIds.deleteAssignmentButton) as LinearLayout?)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setGeneratedListTitle(title: String) {
        (getCachedView(ViewIds.generatedListOfPhrasesTitle) as TextView?)?.text = title
    }

    override fun setDownloadGuideButtonBuilder(builder: ButtonBuilder) {
        (getCachedView(ViewIds.downloadTeachersGuideButton) as CustomButton?)?.bind(builder)
    }

    override fun setDownloadGuideButtonVisible(visible: Boolean) {
        (getCachedView(ViewIds.downloadTeachersGuideButton) as CustomButton?)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setMainButtonBuilder(builder: ButtonBuilder) {
        (getCachedView(ViewIds.mainButton) as CustomButton?)?.bind(builder)
    }

    override fun setShowButtonClickListener(listener: View.OnClickListener?) {
        (getCachedView(ViewIds.showButton) as TextView?)?.setOnClickListener(listener)
    }

    override fun setMainButtonLoading(loading: Boolean) {
        (getCachedView(ViewIds.mainButton) as CustomButton?)?.setLoadingState(loading)
    }

    /**
     * The global-layout listener is registered before requestLayout, so the forced layout pass
     * reaches it even if nothing else changed. Nothing here removes the listener.
     */
    override fun observeGeneratedListLayout(globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
        (getCachedView(ViewIds.generatedListOfPhrasesContentContainer) as LinearLayout?)?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        (getCachedView(ViewIds.generatedListOfPhrasesContentContainer) as LinearLayout?)?.requestLayout()
    }

    /**
     * The single flag cannotBeChanged is passed as isChangeable and also controls the notice
     * label. When the flag is true the label is hidden, and when it is false the label is shown.
     */
    override fun setClassrooms(cannotBeChanged: Boolean, classroomListCheckBox: List<CheckboxItemData>, isEnabled: Boolean) {
        (getCachedView(ViewIds.classroomDropDown) as DropDownWithCheckboxList?)?.bind(classroomListCheckBox, isChangeable = cannotBeChanged, enabled = isEnabled)
        (getCachedView(ViewIds.cannotBeChanged) as TextView?)?.visibility = if (cannotBeChanged) View.GONE else View.VISIBLE
    }

    override fun setSuggestTopicsLoading(loading: Boolean) {
        (getCachedView(ViewIds.suggestTopicsLoading) as ProgressBar?)?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Dropping cached views forces fresh lookups the next time getCachedView is called.
     */
    override fun onViewReleased() {
        viewCache?.clear()
    }

    /**
     * Clears the cache after the view is torn down so no method reaches widgets from the destroyed
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * Marks every dropdown adapter item as disabled; collapseClassroomDropDown turns them back on.
     */
    override fun expandClassroomDropDown() {
        (getCachedView(ViewIds.classroomDropDown) as DropDownWithCheckboxList?)?.adapter?.setAllDisabled(true)
    }

    override fun setGeneratedListVisible(visible: Boolean) {
        (getCachedView(ViewIds.generatedListOfPhrases) as ConstraintLayout?)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the bottom margin of the hint is set, and the other three margins are reset to zero.
     * Reassigning layoutParams makes the new margin take effect, and then the text and the got-it
     * action are applied.
     */
    override fun showHint(text: String?, actionForGotItButton: View.OnClickListener, marginBottom: Int) {
        val params = (getCachedView(ViewIds.hint) as TextView?)?.layoutParams as? ConstraintLayout.LayoutParams
        params?.setMargins(0, 0, 0, marginBottom)
        (getCachedView(ViewIds.hint) as TextView?)?.layoutParams = params
        (getCachedView(ViewIds.hint) as TextView?)?.text = text
        (getCachedView(ViewIds.gotItButton) as TextView?)?.setOnClickListener(actionForGotItButton)
    }


    override fun updateSelectedClassroomNames() {
        (getCachedView(ViewIds.classroomDropDown) as DropDownWithCheckboxList?)?.let { dropDown ->
            val builder = StringBuilder()
            // Keeps only CheckboxItemData entries that are selected, and an absent adapter or item
            // list gives an empty list.
            val items = dropDown.adapter?.items?.map { it as? CheckboxItemData }?.filterNotNull()?.filter { it.isSelected } ?: emptyList()

            items.forEachIndexed { index, checkboxItemData ->
                if (checkboxItemData.isSelected) {
                    builder.append(checkboxItemData.itemTitle)
                    // The index counts positions in the filtered list, so no separator follows the
                    // last title. For example, A selected, B not and C selected gives "A, C", and
                    // no selections gives an empty string.
                    if (index < items.size - 1) {
                        builder.append(", ")
                    }
                }
            }
            // The joined titles replace the dropdown's displayed text.
            dropDown.selectedText = builder.toString()
        }
    }

    /**
     * Both the message and the button text use the same RobotoMedium14 style.
     */
    override fun showSnackBar(message: String, buttonText: String, duration: Int) {
        (getCachedView(ViewIds.bottomSnackBar) as BottomSnackBar?)?.setContent(
            text = message,
            textStyle =  R.style.RobotoMedium14,
            buttonText = buttonText,
            buttonStyle = R.style.RobotoMedium14,
            duration = duration
        )
    }

    override fun setShowButtonText(buttonText: String) {
        (getCachedView(ViewIds.showButton) as TextView?)?.text = buttonText
    }

    /**
     * While a delete runs, the button stops taking clicks and its label is swapped for a spinner.
     * Passing false reverses all three changes.
     */
    override fun setDeleteInProgress(inProgress: Boolean) {
        (getCachedView(ViewIds.deleteAssignmentButton) as LinearLayout?)?.isClickable = !inProgress
        (getCachedView(ViewIds.deleteAssignmentText) as TextView?)?.visibility = if (inProgress) View.GONE else View.VISIBLE
        (getCachedView(ViewIds.deleteButtonLoading) as ProgressBar?)?.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    override fun getNestedScrollView(): NestedScrollView = getCachedView(ViewIds.nestedScrollView) as NestedScrollView

    /**
     * The callbacks are passed straight to the picker view, and nothing happens if the view is
     * absent.
     */
    override fun showDatePicker(
        title: String,
        positiveButtonText: String?,
        negativeButtonText: String?,
        datePickedCallback: (Date) -> Unit,
        timePickedCallback: (Date) -> Unit
    ) {
        (getCachedView(ViewIds.datePicker) as DatePickerView?)?.setUp(title, positiveButtonText, negativeButtonText, datePickedCallback, timePickedCallback)
    }

    override fun collapseClassroomDropDown() {
        (getCachedView(ViewIds.classroomDropDown) as DropDownWithCheckboxList?)?.adapter?.setAllDisabled(false)
    }

    /**
     * Fades the student list to fully opaque or fully transparent over 100 ms. The animation
     * starts on the next frame, so a listener attached right after animate() still receives its
     * events.
     */
    override fun animateStudentListVisibility(visible: Boolean) {
        val container = getCachedView(ViewIds.studentListContainer) as LinearLayout?
        if (visible) {
            container?.let {
                val animator = it.animate()?.alpha(1f)?.setDuration(100)
                animator?.setListener(ViewVisibilityListener(it))
            }
        } else {
            container?.let {
                val animator = it.animate()?.alpha(0f)?.setDuration(100)
                animator?.setListener(HideViewEndListener(it, null))
            }
        }
    }

    /**
     * The assign-to-all switch is offered while exactly one classroom is chosen.
     */
    override fun showSingleClassroomOptions() {
        (getCachedView(ViewIds.assignToAllStudents) as TextWithSwitch?)?.visibility = View.VISIBLE
    }

    /**
     * Reverses showSingleClassroomOptions by removing the assign-to-all switch from the layout.
     */
    override fun hideSingleClassroomOptions() {
        (getCachedView(ViewIds.assignToAllStudents) as TextWithSwitch?)?.visibility = View.GONE
    }

    /**
     * The screen is set up: the main button leaves its loading state.
     */
    override fun notifyLoaded() {
        setMainButtonLoading(false)
    }

    /**
     * A save or delete request ended: both buttons can be used again.
     */
    override fun onRequestFinished() {
        // Ends the delete spinner first and then the main button's loading state, so both controls
        // become usable again.
        setDeleteInProgress(false)
        setMainButtonLoading(false)
    }

    /**
     * After a failed request the main button returns to the state the presenter computes.
     */
    override fun resetState() {
        setMainButtonLoading(false)
        // The enabled state and the matching style come from the presenter's isAssignEnabled, not
        // from earlier UI state.
        setMainButtonEnabled(getPresenter().isAssignEnabled())
    }

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_modify_assignment, container, false)

}
