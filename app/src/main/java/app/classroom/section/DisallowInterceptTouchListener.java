/*
 * Sees touches on a RecyclerView before the RecyclerView handles them. Only for action code 10
 * does it ask the RecyclerView's parent not to intercept further events. It never returns true
 * from onInterceptTouchEvent, so it never claims a gesture and RecyclerView does not send it
 * onTouchEvent calls.
 */
package app.classroom.section;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class DisallowInterceptTouchListener implements RecyclerView.OnItemTouchListener {
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "rv");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "e");
        if (motionEvent.getAction() != 10) {
            return false;
        }
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "rv");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "e");
    }
}
