package app.ui.animation;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

/**
 * Bridges a view Animation to two callbacks. Both must be non-null, because neither call is
 * checked before it is invoked.
 */
public final class DualAnimationListener implements Animation.AnimationListener {

    public final Function0 onEnd;
    public final Function0 onStart;

    // Constructor
    // این کلاس دو فانکشن را برای مدیریت پایان و شروع یک انیمیشن دریافت می‌کند.
    public DualAnimationListener(Function0 onStart, Function0 onEnd) {
        this.onEnd = onEnd;
        this.onStart = onStart;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        onEnd.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No implementation for onAnimationRepeat as it is not used in this class.
    }

    @Override
    public void onAnimationStart(Animation animation) {
        onStart.invoke();
    }
}
