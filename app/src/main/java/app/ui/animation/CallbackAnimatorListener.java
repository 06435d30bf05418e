package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * CallbackAnimatorListener Class
 * این کلاس یک جانشین برای AnimatorListenerAdapter است که فانکشن‌های شروع و پایان انیمیشن را پوشش می‌دهد.
 */
public final class CallbackAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Both callbacks are required: neither is checked for null before it is called. Because an
     * Animator calls end after cancel, onEnd also runs on cancel.
     */
    public final Function0 onStart;
    public final Function0 onEnd;

    /**
     * سازنده کلاس CallbackAnimatorListener
     * @param onStart فانکشنی که در ابتدای انیمیشن فراخوانی می‌شود.
     * @param onEnd فانکشنی که بعد از پایان انیمیشن فراخوانی می‌شود.
     */
    public CallbackAnimatorListener(Function0 onStart, Function0 onEnd) {
        super();
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd.invoke();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        onStart.invoke();
    }
}
