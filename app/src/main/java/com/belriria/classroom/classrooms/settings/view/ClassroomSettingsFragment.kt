/*
 * Presents and edits a classroom's settings screen, acting as the view that an injected presenter
 * drives through the AssignLessonView contract. The presenter pushes content in through the
 * show/set methods, which fill labelled rows, six switches, two text fields, a name input, a
 * language dropdown and the toolbar. It reads the user's choices back through the Boolean getters
 * and the title getter. Every widget is reached through a nullable synthetic reference with `?.`,
 * so a call made while no view is inflated changes nothing and a getter returns null. Photo-pick
 * and retry callbacks are forwarded to the same presenter.
 */
package com.belriria.classroom.classrooms.settings.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belriria.classroom.R
import app.base.localization.BaseFragment
import app.classroom.settings.AssignLessonView
import app.classroom.lessons.contract.ImagePickerContract
import app.classroom.settings.ClassroomSettingsViewState
import app.photo.listener.DialogActionListener
import app.photo.listener.PhotoPickListener
import com.belriria.classroom.model.language.Language
import app.dialog.button.ButtonBuilder
import app.view.dropdown.LanguageFilter
import app.ui.textfield.TextFieldColor
import com.belriria.classroom.view.custom.input.InputWithError
import common.android.layout.ext.setMargins
import common.android.view.ext.showOrHide
import kotlinx.android.synthetic.main.fragment_classroom_settings.*
import org.koin.android.ext.android.inject
import com.belriria.classroom.view.custom.input.value
import androidx.appcompat.app.AppCompatActivity
import com.belriria.classroom.view.custom.classroomsettingsitem.configure
import com.belriria.classroom.view.custom.toolbar.configureToolbar
import org.koin.core.parameter.parametersOf
import kotlin.math.roundToInt

/**
 * Serves as the view for ClassroomSettingsViewState, and also receives photo-pick results
 * (PhotoPickListener) and dialog actions (DialogActionListener) on the presenter's behalf.
 */
class ClassroomSettingsFragment : BaseFragment<ClassroomSettingsViewState>(), AssignLessonView, DialogActionListener, PhotoPickListener {

    /**
     * Resolved lazily by Koin on first access, with this fragment passed as the injection
     * parameter. The presenter therefore talks back to this same instance.
     */
    private val settingsPresenter: ImagePickerContract by inject { parametersOf(this) }

    /**
     * Throws if the fragment is not attached (from requireActivity) or if the host is not an
     * AppCompatActivity (from the cast). It is used only as a Context for colours and dimensions.
     */
    private fun requireAppCompatActivity() = requireActivity() as AppCompatActivity

    /**
     * Sets each switch's checked state and then unconditionally enables all six, unlike
     * setToolbarOptions, which only changes enablement. Mapping to keep in sync with the getters
     * below: invite → leaderboard, activity progress → each other's results, students
     * communication → each other's messages.
     */
    override fun setMenuOptions(isInviteStudentsEnabled: Boolean, isActivityProgressEnabled: Boolean, isClassroomEmailsEnabled: Boolean, isClassroomPushEnabled: Boolean, isAggregateStudentDataEnabled: Boolean, isStudentsCommunicationEnabled: Boolean) {
        canSeeEachOtherMessagesNotificationSwitch?.setSwitchState(isStudentsCommunicationEnabled)
        canSeeEachOtherMessagesNotificationSwitch?.setSwitchEnable(true)
        canSeeLeaderboardSwitch?.setSwitchState(isInviteStudentsEnabled)
        canSeeLeaderboardSwitch?.setSwitchEnable(true)
        canSeeEachOtherResultsSwitch?.setSwitchState(isActivityProgressEnabled)
        canSeeEachOtherResultsSwitch?.setSwitchEnable(true)
        emailNotificationSwitch?.setSwitchState(isClassroomEmailsEnabled)
        emailNotificationSwitch?.setSwitchEnable(true)
        pushNotificationSwitch?.setSwitchState(isClassroomPushEnabled)
        pushNotificationSwitch?.setSwitchEnable(true)
        aggregateStudentDataSwitch?.setSwitchState(isAggregateStudentDataEnabled)
        aggregateStudentDataSwitch?.setSwitchEnable(true)
    }

    /**
     * Each getter reads back the checked state of the switch that setMenuOptions wrote for the
     * same flag, so a set-then-get round trip returns the value the presenter supplied. It returns
     * null when the view is absent.
     */
    override fun isAggregateStudentDataEnabled(): Boolean? {
        return aggregateStudentDataSwitch?.getIsChecked()
    }

    override fun isClassroomPushEnabled(): Boolean? {
        return pushNotificationSwitch?.getIsChecked()
    }

    override fun isClassroomEmailsEnabled(): Boolean? {
        return emailNotificationSwitch?.getIsChecked()
    }

    override fun isActivityProgressEnabled(): Boolean? {
        return canSeeEachOtherResultsSwitch?.getIsChecked()
    }

    override fun isInviteStudentsEnabled(): Boolean? {
        return canSeeLeaderboardSwitch?.getIsChecked()
    }

    override fun isStudentsCommunicationEnabled(): Boolean? {
        return canSeeEachOtherMessagesNotificationSwitch?.getIsChecked()
    }

    /**
     * Only enables or disables the six switches; their checked states are left as they were.
     */
    override fun setToolbarOptions(isInviteStudentsEnabled: Boolean, isActivityProgressEnabled: Boolean, isClassroomEmailsEnabled: Boolean, isClassroomPushEnabled: Boolean, isAggregateStudentDataEnabled: Boolean, isStudentsCommunicationEnabled: Boolean) {
        canSeeEachOtherMessagesNotificationSwitch?.setSwitchEnable(isStudentsCommunicationEnabled)
        canSeeLeaderboardSwitch?.setSwitchEnable(isInviteStudentsEnabled)
        canSeeEachOtherResultsSwitch?.setSwitchEnable(isActivityProgressEnabled)
        emailNotificationSwitch?.setSwitchEnable(isClassroomEmailsEnabled)
        pushNotificationSwitch?.setSwitchEnable(isClassroomPushEnabled)
        aggregateStudentDataSwitch?.setSwitchEnable(isAggregateStudentDataEnabled)
    }

    /**
     * The blog divider and the release-notes row follow the same flag, shown when true and hidden
     * when false.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        blogTopDivider?.showOrHide(isRefreshing)

        // Without the divider above it, the blog item needs no top margin
        if (!isRefreshing) {
            blogButton?.setMargins(top = 0)
        }

        releaseNotesButton?.showOrHide(isRefreshing)
    }

    override fun setBadgeVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden pro container takes no layout space.
        if (isVisible) proContainer?.visibility = View.VISIBLE else proContainer?.visibility = View.GONE
    }

    /**
     * true gives the delete button white on red text; false gives it white-gray with light-gray
     * text. Only colours change here: the click listener from setNegativeClickListener stays
     * attached either way.
     */
    override fun setEmptyStateVisible(isEmpty: Boolean) {
        if (isEmpty) {
            deleteClassroomButton?.setBackgroundColor(ContextCompat.getColor(requireAppCompatActivity(), R.color.colorWhite))
            deleteClassroomButton?.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), R.color.colorRed))
        } else {
            deleteClassroomButton?.setBackgroundColor(ContextCompat.getColor(requireAppCompatActivity(), R.color.colorWhiteGray))
            deleteClassroomButton?.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), R.color.colorLightGray))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_classroom_settings, container, false)
    }

    /**
     * Same two-colour scheme as the delete button, but with blue text when true, applied to the
     * merge button.
     */
    override fun setSwipeEnabled(swipeAble: Boolean) {
        if (swipeAble) {
            mergeClassroomsButton?.setBackgroundColor(ContextCompat.getColor(requireAppCompatActivity(), R.color.colorWhite))
            mergeClassroomsButton?.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), R.color.colorBlue))
        } else {
            mergeClassroomsButton?.setBackgroundColor(ContextCompat.getColor(requireAppCompatActivity(), R.color.colorWhiteGray))
            mergeClassroomsButton?.setTextColor(ContextCompat.getColor(requireAppCompatActivity(), R.color.colorLightGray))
        }
    }

    /**
     * A retry from the dialog is handed to the presenter as removal of the current image.
     */
    override fun onRetry() {
        getPresenter().onImageRemoved()
    }

    override fun onPhotoPicked(photoUri: Uri?) {
        // The picked URI, possibly null, is passed on unchanged; the presenter decides what a null
        // pick means.
        getPresenter().onImageSelected(photoUri)
    }

    /**
     * Toggles the whole share-information container as one block.
     */
    override fun setListEnabled(isListVisible: Boolean) {
        shareInformationsContainer?.showOrHide(isListVisible)
    }

    /**
     * This method and the two after it each pair a row with its top divider, so the row and its
     * separator appear or disappear together.
     */
    override fun setProgressVisible(isProgressEnabled: Boolean) {
        helpCenterTopDivider?.showOrHide(isProgressEnabled)
        helpCenterButton?.showOrHide(isProgressEnabled)
    }

    override fun setHeaderVisible(isHeaderVisible: Boolean) {
        ppTopDivider?.showOrHide(isHeaderVisible)
        privacyPolicyButton?.showOrHide(isHeaderVisible)
    }

    override fun setSubmitEnabled(isSubMitEnabled: Boolean) {
        tocTopDivider?.showOrHide(isSubMitEnabled)
        termsAndConditionButton?.showOrHide(isSubMitEnabled)
    }

    override fun setVisible(isVisible: Boolean) {
        // Toggles only whether the toolbar's end text button is enabled, not whether the toolbar
        // is visible.
        toolbar?.setEndTextButtonEnable(isVisible)
    }

    override fun setFooterButton(buttonModel: ButtonBuilder) {
        // The presenter builds the button model; the fragment only binds it, here to the PDF
        // download button and below to the invite button.
        downloadPdfButton?.bind(buttonModel)
    }

    override fun setBottomButton(buttonModel: ButtonBuilder) {
        inviteStudentsButton?.bind(buttonModel)
    }

    /**
     * The three listener setters attach to the pro container, the delete button and the merge
     * button respectively. Calling one again replaces the previous listener.
     */
    override fun setPositiveClickListener(clickListener: View.OnClickListener) {
        proContainer?.setOnClickListener(clickListener)
    }

    override fun setNegativeClickListener(clickListener: View.OnClickListener) {
        deleteClassroomButton?.setOnClickListener(clickListener)
    }

    override fun setCancelClickListener(clickListener: View.OnClickListener) {
        mergeClassroomsButton?.setOnClickListener(clickListener)
    }

    override fun setDividerVisible(isVisible: Boolean) {
        // Enables or disables editing of the classroom name input; it does not change the input's
        // visibility.
        classroomNameInput?.setInputEnabled(isVisible)
    }

    override fun getCurrentTitle(): String? {
        // Returns the current text of the name input, or null when the view is absent.
        return classroomNameInput?.value
    }

    override fun setTextChangeListener(callback: (String) -> Unit) {
        // The callback receives the input text as plain String values, wired through the input's
        // own text-watcher support.
        classroomNameInput?.setTextWatcherCallback(callback)
    }

    override fun getInputField(): InputWithError? {
        return classroomNameInput
    }

    /** The name input by its id: inside this view the synthetic `classroomNameInput` names this getter (AssignLessonView). */
    override fun getClassroomNameInput(): InputWithError? = view?.findViewById(R.id.classroomNameInput)

    override fun showMessage(name: String) {
        // Writes the given string into the classroom name input.
        classroomNameInput?.value = name
    }

    /**
     * Fills the privacy-policy row; isVisible is forwarded to configure as-is. The other
     * one-listener row methods do the same for the help-center, terms, release-notes and blog
     * rows.
     */
    override fun showInfoDialog(title: String?, content: String?, isVisible: Boolean, rootClickListener: View.OnClickListener) {
        privacyPolicyButton?.configure(
            title,
            content,
            isVisible,
            rootClickListener = rootClickListener
        )
    }

    /**
     * The switch rows take a (Boolean) -> Unit listener, presumably fed the new switch state by
     * configure. After configuring, isChecked is applied as enablement, not as the checked state.
     */
    override fun showPromptDialog(title: String?, content: String?, isVisible: Boolean, rootClickListener: ((Boolean) -> Unit)?, startIconTint: Boolean, isChecked: Boolean) {
        emailNotificationSwitch?.configure(
            title,
            content,
            isVisible,
            startIconTint,
            rootClickListener
        )
        emailNotificationSwitch?.setSwitchEnable(isChecked)
    }

    /**
     * The toolbar always receives false in the second and seventh positional slots, so showBack
     * and showSubtitle are ignored. settingsIcon becomes the end text icon, and
     * showSubtitleDrawable becomes the subtitle action flag.
     */
    override fun showLessonDialog(title: String, showBack: Boolean, showTitleIcon: Boolean, showDivider: Boolean, backIcon: Int, startIconAction: View.OnClickListener, showSubtitle: Boolean, showEndButton: Boolean, endText: String, endTextButtonAction: View.OnClickListener, settingsIcon: Int, showSubtitleDrawable: Boolean) {
        toolbar?.configureToolbar(
            title,
            false,
            showTitleIcon,
            showDivider,
            backIcon,
            startIconAction,
            false,
            showEndButton = showEndButton,
            endText = endText,
            endTextButtonAction = endTextButtonAction,
            endText_icon = settingsIcon,
            showSubtitleAction = showSubtitleDrawable
        )
    }

    override fun showWarningDialog(title: String?, content: String?, isVisible: Boolean, rootClickListener: View.OnClickListener) {
        helpCenterButton?.configure(
            title,
            content,
            isVisible,
            rootClickListener = rootClickListener
        )
    }

    /**
     * Same pattern as showPromptDialog, applied to the push-notification switch; isChecked again
     * only controls enablement.
     */
    override fun showSaveDialog(title: String?, content: String?, isVisible: Boolean, rootClickListener: ((Boolean) -> Unit)?, startIconTint: Boolean, isChecked: Boolean) {
        pushNotificationSwitch?.configure(
            title,
            content,
            isVisible,
            startIconTint,
            rootClickListener
        )
        pushNotificationSwitch?.setSwitchEnable(isChecked)
    }

    override fun showSuccessDialog(title: String?, content: String?, isVisible: Boolean, rootClickListener: View.OnClickListener) {
        termsAndConditionButton?.configure(
            title,
            content,
            isVisible,
            rootClickListener = rootClickListener
        )
    }

    /**
     * Configures the each-other's-results switch, which also backs isActivityProgressEnabled.
     */
    override fun showTextPrompt(title: String?, content: String?, isVisible: Boolean, rootClickListener: ((Boolean) -> Unit)?, startIconTint: Boolean, isChecked: Boolean) {
        canSeeEachOtherResultsSwitch?.configure(
            title,
            content,
            isVisible,
            startIconTint,
            rootClickListener
        )
        canSeeEachOtherResultsSwitch?.setSwitchEnable(isChecked)
    }

    /**
     * Configures the each-other's-messages switch, which also backs
     * isStudentsCommunicationEnabled.
     */
    override fun showConfirmDialog(title: String?, content: String?, isVisible: Boolean, rootClickListener: ((Boolean) -> Unit)?, startIconTint: Boolean, isChecked: Boolean) {
        canSeeEachOtherMessagesNotificationSwitch?.configure(
            title,
            content,
            isVisible,
            startIconTint,
            rootClickListener
        )
        canSeeEachOtherMessagesNotificationSwitch?.setSwitchEnable(isChecked)
    }

    override fun showDeleteDialog(title: String?, content: String?, isVisible: Boolean, rootClickListener: View.OnClickListener) {
    }

    override fun getPresenter(): ImagePickerContract {
        return settingsPresenter
    }

    override fun showOptionDialog(title: String?, content: String?, isSucceed: Boolean, rootClickListener: View.OnClickListener) {
        // isSucceed fills the visibility slot of configure for the release-notes row.
        releaseNotesButton?.configure(
            title,
            content,
            isSucceed,
            rootClickListener = rootClickListener
        )
    }

    /**
     * Configures the leaderboard switch, which also backs isInviteStudentsEnabled.
     */
    override fun showInputDialog(title: String?, content: String?, isVisible: Boolean, rootClickListener: ((Boolean) -> Unit)?, startIconTint: Boolean, isChecked: Boolean) {
        canSeeLeaderboardSwitch?.configure(
            title,
            content,
            isVisible,
            startIconTint,
            rootClickListener
        )
        canSeeLeaderboardSwitch?.setSwitchEnable(isChecked)
    }

    /**
     * Configures the aggregate-student-data switch; isChecked controls only whether it can be
     * toggled.
     */
    override fun showCheckDialog(title: String?, content: String?, isVisible: Boolean, rootClickListener: ((Boolean) -> Unit)?, startIconTint: Boolean, isChecked: Boolean) {
        aggregateStudentDataSwitch?.configure(
            title,
            content,
            isVisible,
            startIconTint,
            rootClickListener
        )
        aggregateStudentDataSwitch?.setSwitchEnable(isChecked)
    }

    override fun showEditAssignment(label: String?, labelResId: Int?, hint: String?, hintResId: Int?, isLabelEnable: Boolean, style: TextFieldColor, showMaxLength: Boolean, helperText: String?) {
        // Label and hint may each come as a string or a resource id; both pairs are passed through
        // for bindContent to choose between.
        classroomLink?.bindContent(
            label,
            labelResId,
            hint,
            hintResId,
            isLabelEnable,
            style,
            showMaxLength,
            helperText
        )
        // getDimension returns pixels as a Float, and roundToInt turns it into the whole pixels
        // the padding needs; for example, 42.5f becomes 43. The link field uses the 32/14/32/13
        // sdp set.
        classroomLink?.setTextFieldPadding(
            requireAppCompatActivity().resources.getDimension(R.dimen._32sdp).roundToInt(),
            requireAppCompatActivity().resources.getDimension(R.dimen._14sdp).roundToInt(),
            requireAppCompatActivity().resources.getDimension(R.dimen._32sdp).roundToInt(),
            requireAppCompatActivity().resources.getDimension(R.dimen._13sdp).roundToInt()
        )
    }

    override fun showAssignmentDialog(label: String?, labelResId: Int?, hint: String?, hintResId: Int?, isLabelEnable: Boolean, style: TextFieldColor, showMaxLength: Boolean, helperText: String?) {
        // Same binding as showEditAssignment, but for the classroom code field.
        classroomCode?.bindContent(
            label,
            labelResId,
            hint,
            hintResId,
            isLabelEnable,
            style,
            showMaxLength,
            helperText
        )
        // The code field uses smaller padding (26/10/26/11 sdp) than the link field, rounded to
        // whole pixels in the same way.
        classroomCode?.setTextFieldPadding(
            requireAppCompatActivity().resources.getDimension(R.dimen._26sdp).roundToInt(),
            requireAppCompatActivity().resources.getDimension(R.dimen._10sdp).roundToInt(),
            requireAppCompatActivity().resources.getDimension(R.dimen._26sdp).roundToInt(),
            requireAppCompatActivity().resources.getDimension(R.dimen._11sdp).roundToInt()
        )
    }

    override fun showActionDialog(title: String?, content: String?, isVisible: Boolean, rootClickListener: View.OnClickListener) {
    }

    override fun showRetryDialog(title: String?, content: String?, isVisible: Boolean, rootClickListener: View.OnClickListener) {
        // Configures the blog row, whose visibility and top margin setRefreshing also controls.
        blogButton?.configure(
            title,
            content,
            isVisible,
            rootClickListener = rootClickListener
        )
    }

    override fun showLanguagePicker(editText: String?, selectLanguage: (Language) -> Unit) {
        // The dropdown is always filled with the ALL_LANGUAGE filter. The selectLanguage callback
        // receives the Language the user picks, and editText is passed through as the dropdown's
        // text.
        sampleTaskLanguageDropDown?.populateList(
            editText,
            selectLanguage,
            LanguageFilter.ALL_LANGUAGE
        )
    }
}
