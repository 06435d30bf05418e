/*
 * Top bar with a title that the user can dismiss by swiping left, right or up, each sliding it out
 * toward the swipe's direction in 100 ms. A main-looper handler can schedule a timed slide-up
 * hide, which only runs if the bar is still visible at that time.
 */
package com.belriria.classroom.view.custom.snackbar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.resources.ids.ViewIds
import app.ui.gesture.SwipeGestureDetector
import com.belriria.classroom.R

class TopSnackBar(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        inflate(context, R.layout.top_snack_bar, this)
        // The swipe detector is attached to the swipeTrap child, not to the bar, so only touches
        // on that view are read; the view must exist, as the lookup is not null-checked.
        findViewById<View>(ViewIds.swipeTrap).setOnTouchListener(getSwipeTouchListener())
    }

    private fun getSwipeTouchListener(): SwipeGestureDetector =
        object : SwipeGestureDetector(context) {
            override fun onSwipeLeft() {
                hide(Gravity.START, 100)
            }

            override fun onSwipeRight() {
                hide(Gravity.END, 100)
            }

            override fun onSwipeUp() {
                hide(Gravity.TOP, 100)
            }
        }

    @Suppress("UnusedPrivateMember")
    @SuppressWarnings("UnusedPrivateMember")
    private fun setTitle(title: String) {
        findViewById<TextView>(ViewIds.title)?.text = title
    }

    @Suppress("UnusedPrivateMember")
    @SuppressWarnings("UnusedPrivateMember")
    private fun setHideDuration(milliseconds: Long) {
        handler.postDelayed({
            if (visibility == View.VISIBLE) {
                hide(Gravity.TOP, 100)
            }
        }, milliseconds)
    }

    private fun hide(gravity: Int, duration: Long) {

        val transition = Slide(gravity).apply {
            // Sets the slide's own duration; the explicit this is needed because the parameter has
            // the same name.
            this.duration = duration
            addTarget(this@TopSnackBar)
        }

        TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)

        visibility = View.GONE
    }
}
