/*
 * Glide listener that stops a CircularImageView's shimmer when a load ends, whether it fails or
 * succeeds. Both callbacks return false, so Glide still goes on to hand the result or the error to
 * the target. The string argument is not kept.
 */
package rentatix;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belriria.classroom.view.custom.imagewithshimmer.circularimage.CircularImageView;

public final class CircularImageLoadListener implements RequestListener<Drawable> {
    public final CircularImageView imageView;

    public CircularImageLoadListener(CircularImageView circularImageView, String str) {
        this.imageView = circularImageView;
    }

    @Override
    public boolean onLoadFailed(GlideException loadException, Object obj, Target<Drawable> imageTarget, boolean z) {
        this.imageView.stopShimmer();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj2, Target<Drawable> imageTarget, DataSource dataSource, boolean z) {
        this.imageView.stopShimmer();
        return false;
    }
}
