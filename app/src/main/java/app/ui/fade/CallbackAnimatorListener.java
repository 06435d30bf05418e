/*
 * Adapts Animator.AnimatorListener to two Kotlin no-argument lambdas, one run when the animation
 * starts and one run when it ends.
 */
package app.ui.fade;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class CallbackAnimatorListener implements Animator.AnimatorListener {

  public final Function0 onEnd;
  public final Function0 onStart;

  public CallbackAnimatorListener(Function0 onStart, Function0 onEnd) {
    this.onStart = onStart;
    this.onEnd = onEnd;
  }

  /**
   * Repeats are ignored.
   */
  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationRepeat(Animator animator) {
  }

  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationStart(Animator animator) {
    this.onStart.invoke();
  }

  /**
   * Cancel invokes no lambda here. Any onEnd call after a cancel depends only on the animator also
   * reporting onAnimationEnd.
   */
  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationCancel(Animator animator) {
  }

  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationEnd(Animator animator) {
    // Both lambdas must be non-null, because they are invoked without a check.
    this.onEnd.invoke();
  }
}
