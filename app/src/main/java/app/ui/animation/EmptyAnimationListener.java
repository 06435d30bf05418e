package app.ui.animation;

import android.animation.Animator;

/**
 * Animator listener that reacts to nothing; set on the last step of an animation so no earlier
 * listener of the view's animator stays attached.
 */
public final class EmptyAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
