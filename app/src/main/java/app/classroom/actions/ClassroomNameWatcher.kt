/*
 * Reacts to each change of the classroom name text by storing the trimmed text on the activity. It
 * then either marks the name input with an error and disables the create button, or returns the
 * input to its focused state and leaves the button to the activity's updateCreateButton.
 */
package app.classroom.actions

import com.belriria.classroom.R
import com.belriria.classroom.classrooms.CreateClassroomActivity
import com.belriria.classroom.classrooms.updateCreateButton
import com.belriria.classroom.model.inputwitherror.InputStatus
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.input.InputWithError
import app.dialog.button.ButtonStyle
import app.resources.ids.ViewIds

class ClassroomNameWatcher(private val activity: CreateClassroomActivity) :
    Function1<String?, Unit> {

    override fun invoke(text: String?) {
        activity.classroomName = text?.trim()

        // Null, blank and one-character names fail; trimming comes first, so " a " counts as
        // length 1 and shows the error.
        if (text.isNullOrBlank() || (text.trim().length < 2)) {
            val createClassroomInput: InputWithError =
                activity.findViewById<InputWithError>(ViewIds.classroomNameInput)

            val errorDescription: String
                =
                activity.getResources().getString(
                    R.string.classroom_name_input_error
                )

            createClassroomInput.showStatusMessage(
                InputStatus.ERROR,
                errorDescription
            )

            var createClassroomButton: CustomButton? = activity
                .findViewById<CustomButton>(ViewIds.createClassroomButton)
            // The button is disabled only when the layout contains it.
            if (createClassroomButton != null) {
                createClassroomButton.setButtonStyle(
                    ButtonStyle.DISABLED
                )
                createClassroomButton.setActionEnabled(false)
            }
        } else {
            val className: InputWithError? = activity.findViewById<InputWithError?>(ViewIds.classroomNameInput)
            // Assumes the name input view is present in the layout.
            className!!.showStatusMessage(InputStatus.FOCUSED, null)
            activity.updateCreateButton()
        }
    }

}
