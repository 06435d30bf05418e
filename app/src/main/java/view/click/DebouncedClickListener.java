/*
 * Handles a tap by disabling the tapped view, scheduling ClickableEnabler after the delay, then
 * running the callback, so taps during that window are ignored.
 */
package view.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1<View, Unit> callback;
    public long delayMillis;

    public DebouncedClickListener(long j, Function1<? super View, Unit> lVar) {
        Intrinsics.checkNotNullParameter(lVar, "function");
        this.delayMillis = j;
        this.callback = (Function1<View, Unit>) lVar;
    }

    // The default delay of 500 ms, as the one-argument callers build it.
    public DebouncedClickListener(Function1<? super View, Unit> lVar) {
        this(500L, lVar);
    }

    /**
     * Bit 0 of the mask selects the default: with i = 1 the delay is 500 ms whatever j is; with i
     * = 0, j is used.
     */
    public DebouncedClickListener(long j, Function1 lVar, int i) {
        this((i & 1) != 0 ? 500L : j, lVar);
    }

    @Override
    public void onClick(View view) {
        // A null view skips the blocking but the callback still runs, receiving null.
        if (view != null) {
            // Block further taps until the delay has passed
            view.setClickable(false);
            view.postDelayed(new ClickableEnabler(view), this.delayMillis);
        }
        this.callback.invoke(view);
    }
}
