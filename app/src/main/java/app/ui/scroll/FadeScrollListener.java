package app.ui.scroll;

import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * FadeScrollListener Class
 * این کلاس برای انجام اثر از بین رفتن (fade) در نظر گرفته شده است.
 */
public final class FadeScrollListener extends RecyclerView.OnScrollListener {

    public final Function0 onScrolledCallback;
    public final Ref.IntRef decelerateState;
    public final ImageView imageView;

    /**
     * سازنده کلاس FadeScrollListener
     * @param decelerateState بیشترین بازه‌ی اسکرول دیده‌شده
     * @param imageView تصویر مورد نظر برای ایجاد اثر از بین رفتن
     * @param onScrolledCallback تابعی که هنگام اسکرول، تا وقتی محتوا از صفحه بزرگ‌تر است، فراخوانی می‌شود
     */
    public FadeScrollListener(Ref.IntRef decelerateState, ImageView imageView, Function0 onScrolledCallback) {
        super();
        this.decelerateState = decelerateState;
        this.imageView = imageView;
        this.onScrolledCallback = onScrolledCallback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

        int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        int verticalScrollExtent = recyclerView.computeVerticalScrollExtent();
        int verticalScrollRange = recyclerView.computeVerticalScrollRange();

        // decelerateState.o only grows: it takes the current range when that range is at least as
        // large and differs from the extent.
        if (verticalScrollExtent != decelerateState.element && verticalScrollRange >= decelerateState.element) {
            decelerateState.element = verticalScrollRange;
        }

        // f is the offset as a percentage of the scrollable distance, which is decelerateState.o
        // minus the extent. Example: offset 150 over a distance of 1000 gives 15.
        float scrollxpos = (float) verticalScrollOffset * 100.0f;
        float ratio = (float) (decelerateState.element - verticalScrollExtent);
        float f = scrollxpos / ratio;

        if (verticalScrollExtent != decelerateState.element) {
            // Alpha reaches 0 at 20 percent scrolled. At 15 percent the input is 1 - 15/20 = 0.25,
            // which the decelerating curve eases to about 0.44.
            float alpha = decelerateInterpolator.getInterpolation(1.0f - f / 20.0f);
            if (imageView != null) {
                imageView.setAlpha(alpha);
            }
            onScrolledCallback.invoke();
        } else {
            if (imageView != null) {
                imageView.setAlpha(1.0f);
            }
        }
    }
}
