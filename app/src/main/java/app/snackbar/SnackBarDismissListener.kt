/*
 * Dismisses a BottomSnackBar on click. It cancels the pending auto-hide, then slides the bar out
 * toward the bottom over 400 ms while it becomes GONE.
 */
package app.snackbar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.belriria.classroom.view.custom.snackbar.BottomSnackBar

class SnackBarDismissListener(private val snackBar: BottomSnackBar) : View.OnClickListener {

    override fun onClick(v: View?) {
        snackBar.hideHandler.removeCallbacks(snackBar.autoHideRunnable)

        val slideOut = Slide(Gravity.BOTTOM)
        slideOut.duration = 400
        slideOut.addTarget(snackBar)
        val root = snackBar.parent as ViewGroup
        // The visibility change must come after beginDelayedTransition so that the transition
        // animates it.
        TransitionManager.beginDelayedTransition(root, slideOut)
        snackBar.visibility = View.GONE
    }
}
