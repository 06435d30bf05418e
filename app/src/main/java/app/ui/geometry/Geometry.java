/*
 * Measures where a view sits on the screen as a rectangle; Companion and helper both point to the
 * one ViewBounds instance.
 */
package app.ui.geometry;

import android.graphics.RectF;
import android.view.View;

public interface Geometry {
    ViewBounds Companion = ViewBounds.INSTANCE;
    ViewBounds helper = ViewBounds.INSTANCE;

    final class ViewBounds {
        public static final ViewBounds INSTANCE = new ViewBounds();

        public final RectF getBounds(View view) {
            return getScreenBounds(view);
        }

        public final RectF getScreenBounds(View view) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // A view at screen position (100, 200) measured 50 by 30 gives (100, 200, 150, 230);
            // before measuring, width and height are 0.
            return new RectF((float) location[0], (float) location[1], ((float) location[0]) + ((float) view.getMeasuredWidth()), ((float) location[1]) + ((float) view.getMeasuredHeight()));
        }
    }
}
