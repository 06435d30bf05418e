/*
 * Handles each classroom name edit. The raw input is stored on the presenter whether or not it is
 * valid. The input shows an error unless it has at least two characters after trimming, and the
 * dialog's negative button is enabled only for a valid name.
 */
package app.classroom.settings

import com.belriria.classroom.R
import com.belriria.classroom.model.inputwitherror.InputStatus
import com.belriria.classroom.view.custom.input.InputWithError
import com.belriria.classroom.view.custom.input.showStatusWithDefaults

class ClassroomNameValidator(
    private val presenter: ClassroomSettingsPresenter,
    private val nameInput: InputWithError
) : (String?) -> Unit {
    override fun invoke(input: String?) {
        presenter.pendingClassroomName = input
        // For example, " a " trims to length 1 and fails, while "ab" passes.
        val isWithinInputLengthLimit = !input.isNullOrBlank() && input.trim().length >= 2
        if (isWithinInputLengthLimit)
            nameInput.resetStatus()
        else
            nameInput.showStatusWithDefaults(
                InputStatus.ERROR,
                errorText = presenter.view.resources.getString(R.string.classroom_name_input_error)
            )
        presenter.downloadDialog?.setNegativeButtonState(isWithinInputLengthLimit)
    }

}
