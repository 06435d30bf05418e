// Stands in for the view accessors that the kotlin-android-extensions plugin (kotlinx.android.synthetic,
// Gradle only) generated for layout fragment_classroom_settings: one property per view the code reads,
// found by id in the fragment's view (null before the view exists or after it is destroyed).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_classroom_settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.classroomsettingsitem.ClassroomSettingsItem
import com.belriria.classroom.view.custom.dropdown.LanguageDropDownList
import com.belriria.classroom.view.custom.input.InputWithError
import com.belriria.classroom.view.custom.textfield.CodeTextField
import com.belriria.classroom.view.custom.toolbar.CustomToolbar

/**
 * These properties are declared nullable, so callers need "?." or "!!", whereas the plugin's
 * properties are platform types that can be used without either. Each read also runs findViewById
 * again instead of using the plugin's per-fragment view cache.
 */
val Fragment.canSeeLeaderboardSwitch: ClassroomSettingsItem?
    get() = view?.findViewById(R.id.canSeeLeaderboardSwitch)

val Fragment.canSeeEachOtherResultsSwitch: ClassroomSettingsItem?
    get() = view?.findViewById(R.id.canSeeEachOtherResultsSwitch)

val Fragment.canSeeEachOtherMessagesNotificationSwitch: ClassroomSettingsItem?
    get() = view?.findViewById(R.id.canSeeEachOtherMessagesNotificationSwitch)

val Fragment.emailNotificationSwitch: ClassroomSettingsItem?
    get() = view?.findViewById(R.id.emailNotificationSwitch)

val Fragment.pushNotificationSwitch: ClassroomSettingsItem?
    get() = view?.findViewById(R.id.pushNotificationSwitch)

val Fragment.aggregateStudentDataSwitch: ClassroomSettingsItem?
    get() = view?.findViewById(R.id.aggregateStudentDataSwitch)

val Fragment.blogButton: ClassroomSettingsItem?
    get() = view?.findViewById(R.id.blogButton)

val Fragment.releaseNotesButton: ClassroomSettingsItem?
    get() = view?.findViewById(R.id.releaseNotesButton)

val Fragment.helpCenterButton: ClassroomSettingsItem?
    get() = view?.findViewById(R.id.helpCenterButton)

val Fragment.privacyPolicyButton: ClassroomSettingsItem?
    get() = view?.findViewById(R.id.privacyPolicyButton)

val Fragment.termsAndConditionButton: ClassroomSettingsItem?
    get() = view?.findViewById(R.id.termsAndConditionButton)

val Fragment.blogTopDivider: View?
    get() = view?.findViewById(R.id.blogTopDivider)

val Fragment.helpCenterTopDivider: View?
    get() = view?.findViewById(R.id.helpCenterTopDivider)

val Fragment.ppTopDivider: View?
    get() = view?.findViewById(R.id.ppTopDivider)

val Fragment.tocTopDivider: View?
    get() = view?.findViewById(R.id.tocTopDivider)

val Fragment.proContainer: ViewGroup?
    get() = view?.findViewById(R.id.proContainer)

val Fragment.shareInformationsContainer: ViewGroup?
    get() = view?.findViewById(R.id.shareInformationsContainer)

val Fragment.deleteClassroomButton: TextView?
    get() = view?.findViewById(R.id.deleteClassroomButton)

val Fragment.mergeClassroomsButton: TextView?
    get() = view?.findViewById(R.id.mergeClassroomsButton)

val Fragment.toolbar: CustomToolbar?
    get() = view?.findViewById(R.id.toolbar)

val Fragment.downloadPdfButton: CustomButton?
    get() = view?.findViewById(R.id.downloadPdfButton)

val Fragment.inviteStudentsButton: CustomButton?
    get() = view?.findViewById(R.id.inviteStudentsButton)

val Fragment.classroomNameInput: InputWithError?
    get() = view?.findViewById(R.id.classroomNameInput)

val Fragment.classroomCode: CodeTextField?
    get() = view?.findViewById(R.id.classroomCode)

val Fragment.classroomLink: CodeTextField?
    get() = view?.findViewById(R.id.classroomLink)

val Fragment.sampleTaskLanguageDropDown: LanguageDropDownList?
    get() = view?.findViewById(R.id.sampleTaskLanguageDropDown)
