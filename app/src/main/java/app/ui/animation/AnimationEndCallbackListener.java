package app.ui.animation;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

/**
 * Runs onEnd only when the animation ends, and a null onEnd is allowed. An Animator also calls end
 * after cancel, so onEnd runs then too.
 */
public final class AnimationEndCallbackListener implements Animator.AnimatorListener {

    public final Function0 onEnd;

    // Constructor
    // این کلاس یک فانکشن را که باید بعد از پایان انیمیشن فراخوانی شود، دریافت می‌کند.
    public AnimationEndCallbackListener(Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
