package app.onboarding.landing;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's left, top, right and bottom margins in pixels. A null value, or one whose bit is
 * set in defaultsMask (1 = left, 2 = top, 4 = right, 8 = bottom), keeps the current margin.
 */
public final class Margins {
    private Margins() {
    }

    public static void setMargins(View view, Integer left, Integer top, Integer right, Integer bottom, int defaultsMask) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int newLeft = (left == null || (defaultsMask & 1) != 0) ? params.leftMargin : left;
        int newTop = (top == null || (defaultsMask & 2) != 0) ? params.topMargin : top;
        int newRight = (right == null || (defaultsMask & 4) != 0) ? params.rightMargin : right;
        int newBottom = (bottom == null || (defaultsMask & 8) != 0) ? params.bottomMargin : bottom;
        params.setMargins(newLeft, newTop, newRight, newBottom);
        view.setLayoutParams(params);
    }
}
