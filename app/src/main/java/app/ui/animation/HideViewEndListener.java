package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * HideViewEndListener Class
 * این کلاس برای مدیریت فعالیت پس از اتمام یک انیمیشن برای یک ویو استفاده می‌شود.
 */
public final class HideViewEndListener extends AnimatorListenerAdapter {

    public final View view;
    public final Function0 onEnd;

    /**
     * سازنده کلاس HideViewEndListener
     * @param view ویوی مورد نظر برای انجام فعالیت پس از اتمام انیمیشن.
     * @param onEnd فانکشنی که بعد از اتمام انیمیشن فراخوانی خواهد شد (اختیاری).
     */
    public HideViewEndListener(View view, Function0 onEnd) {
        super();
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE rather than INVISIBLE, so the view also gives up its layout space. It is hidden
        // before onEnd runs, so the callback already sees it gone.
        view.setVisibility(View.GONE);
        // onEnd is optional; with null the view is only hidden.
        if (onEnd != null) {
            onEnd.invoke();
        }
    }
}
