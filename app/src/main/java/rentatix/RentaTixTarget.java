/*
 * ShimmerLayoutHolder for a CircularImageView load that passes only the shimmer layout to its
 * superclass; the image view argument is not kept.
 */
package rentatix;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belriria.classroom.view.custom.imagewithshimmer.circularimage.CircularImageView;

import app.ui.shimmer.ShimmerLayoutHolder;

public final class RentaTixTarget extends ShimmerLayoutHolder {
    public RentaTixTarget(CircularImageView circularImageView, ShimmerFrameLayout shimmerFrameLayout) {
        super(shimmerFrameLayout);
    }
}
