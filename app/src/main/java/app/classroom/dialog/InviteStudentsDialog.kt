/*
 * Wraps a Dialog that invites learners: the constructor drops the title bar, makes it cancellable
 * and builds the content, so it is ready to show once constructed. The invite button runs the
 * caller's inviteStudentAction, and the maybe-later link dismisses through
 * DismissDialogClickListener.
 */
package app.classroom.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.resources.ids.ViewIds
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.button.CustomButton
import kotlin.math.roundToInt

class InviteStudentsDialog(val context: Context, var inviteStudentAction: View.OnClickListener) {

    @JvmField
    val dialog = Dialog(context)
    lateinit var dialogView: View

    init {
        // The title feature has to be requested before content is set, which is why this runs
        // ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        setContentView()
    }

    private fun setContentView() {
        val window: Window? = dialog.window
        val inflater = LayoutInflater.from(context)
        dialogView = inflater.inflate(R.layout.invite_students_dialog, null, false)

        // Both views are looked up as nullable, so a layout without one of them just skips that
        // binding.
        val inviteButton: CustomButton? = dialogView.findViewById(ViewIds.inviteLearnersButton)
        inviteButton?.bind(
            ButtonBuilder(
                dialogView.context.resources.getString(R.string.invite_learners),
                inviteStudentAction,
                ButtonStyle.BLUE,
                true))

        val maybeLater: TextView? = dialogView.findViewById(ViewIds.maybeLaterButton)
        maybeLater?.setOnClickListener(DismissDialogClickListener(this))

        dialog.setContentView(dialogView)

        // The dialog takes 90% of the screen width
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            displayMetrics)
        // Width is 90% of the display width, rounded: a 1080 px wide display gives 972 px; height
        // follows the content.
        window?.setLayout((displayMetrics.widthPixels * 0.9).roundToInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.dialog_base_background))
    }
}
