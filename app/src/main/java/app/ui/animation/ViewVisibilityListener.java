package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * ViewVisibilityListener Class
 * این کلاس برای مدیریت وضعیت نمایش یک ویو در طول انیمیشن‌ها استفاده می‌شود.
 */
public final class ViewVisibilityListener extends AnimatorListenerAdapter {
    public final View view;

    /**
     * سازنده کلاس ViewVisibilityListener
     * @param view ویوی مورد نظر برای مدیریت وضعیت نمایش در طول انیمیشن.
     */
    public ViewVisibilityListener(View view) {
        super();
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The view is shown when the animation starts, not when it ends, so a fade-in or slide-in
        // is visible from its first frame.
        view.setVisibility(View.VISIBLE);
    }
}
