/*
 * Base holder whose public, mutable list of shimmer layouts starts with the one passed to the
 * constructor, so subclasses or callers can add more.
 */
package app.ui.shimmer;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShimmerLayoutHolder {

    public ArrayList<ShimmerFrameLayout> shimmerLayouts;

    public ShimmerLayoutHolder(ShimmerFrameLayout shimmerFrameLayout) {
        Intrinsics.checkNotNullParameter(shimmerFrameLayout, "shimmerLayout");
        this.shimmerLayouts = new ArrayList<>();
        this.shimmerLayouts.add(shimmerFrameLayout);
    }

}
