/*
 * Turns touches on a view into left, right and up swipe callbacks. onTouch passes every event to a
 * GestureDetector, and the inner listener sorts each finished fling by its main axis and calls the
 * matching abstract method on the outer instance, which subclasses implement.
 */
package app.ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class SwipeGestureDetector implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    public abstract void onSwipeUp();

    public SwipeGestureDetector(Context context) {
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true makes onTouch consume ACTION_DOWN; otherwise the view would stop sending
         * the move and up events the detector needs to report a fling.
         */
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            Intrinsics.checkNotNullParameter(motionEvent, "e1");
            Intrinsics.checkNotNullParameter(motionEvent2, "e2");
            try {
                float y = motionEvent2.getY() - motionEvent.getY();
                float x = motionEvent2.getX() - motionEvent.getX();
                // Screen y grows downward, so a negative y means the finger moved up. The larger
                // displacement picks the axis, and a tie goes to the vertical branch. For example,
                // x = -150, y = 30 and velocityX = -800 pass both thresholds of 20 and call
                // onSwipeLeft.
                if (Math.abs(x) > Math.abs(y)) {
                    // Distance is in pixels and velocity in pixels per second; a fling that fails
                    // either threshold falls through to return false.
                    if (Math.abs(x) > 20 && Math.abs(velocityX) > 20) {
                        if (x > 0) {
                            SwipeGestureDetector.this.onSwipeRight();
                        } else {
                            SwipeGestureDetector.this.onSwipeLeft();
                        }
                        return true;
                    }
                } else if (Math.abs(y) > 20 && Math.abs(velocityY) > 20) {
                    // A downward swipe is consumed without a callback.
                    if (y <= 0) {
                        SwipeGestureDetector.this.onSwipeUp();
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
