/*
 * Turns a move response into the activity result and closes the screen.
 */
package app.classroom.actions

import android.content.Intent
import com.belriria.network.entities.response.MoveStudentToClassroomResponse
import io.reactivex.functions.Consumer

class MoveStudentSuccessCallback(
    private val newClassroomId: String,
    private val classroomId: String,
    private val clickListener: MoveStudentClickListener?
) : Consumer<MoveStudentToClassroomResponse?> {

    override fun accept(t: MoveStudentToClassroomResponse?) {
        // Set first so the result stays 303 when moved or message is null, in which case the
        // activity is not finished.
        clickListener!!.activity.setResult(303)

        val success: Boolean? = t!!.moved
        success?.let {
            val message: String? = t.message
            message?.let {
                clickListener.activity.setResult(
                    if (success) {
                        303
                    } else {
                        305
                    },
                    Intent().putExtra("moveMessage", message)
                )

                clickListener.activity.finish()
            }
        }
    }

}
