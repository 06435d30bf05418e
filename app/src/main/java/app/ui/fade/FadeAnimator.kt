/*
 * Runs alpha fades on a view through ObjectAnimator, with an optional start delay and start and
 * end callbacks.
 */
package app.ui.fade

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimator {
    companion object {
        const val ANIMATION_DURATION_SHORT = 300L

        /**
         * With the defaults this fades the view in from 0 to 1 over 300 ms, starting at once.
         */
        fun animateAlpha(
            targetView: View,
            duration: Long = ANIMATION_DURATION_SHORT,
            startDelay: Long = 0L,
            onStart: () -> Unit = {},
            onEnd: () -> Unit = {}
        ) {
            animateAlpha(targetView, 0F, 1F, duration, startDelay, onStart, onEnd)
        }

        fun animateAlpha(
            targetView: View,
            startAlpha: Float,
            endAlpha: Float,
            duration: Long,
            startDelay: Long,
            onStart: () -> Unit,
            onEnd: () -> Unit
        ) {
            val animator: ObjectAnimator =
                ObjectAnimator.ofFloat(targetView, View.ALPHA, startAlpha, endAlpha)
            animator.duration = duration
            // Linear timing changes alpha at a constant rate: halfway through a 300 ms fade from 0
            // to 1, alpha is 0.5.
            animator.interpolator = LinearInterpolator()
            animator.addListener(CallbackAnimatorListener(onStart, onEnd))
            animator.startDelay = startDelay
            animator.start()
        }
    }
}
