/*
 * Animates a view's height: on each animator frame it writes the Int animated value into the
 * layout height, then requests layout.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorListener(private val targetView: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int

        targetView?.run {
            layoutParams?.height = value
        }
        targetView?.requestLayout()
    }
}
