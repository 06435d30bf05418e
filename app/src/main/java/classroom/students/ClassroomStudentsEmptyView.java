/*
 * Empty-state view for the student list: when built it inflates classroom_students_list_empty_view
 * into itself, and findCachedView keeps child lookups by id in a map it creates on first use.
 */
package classroom.students;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belriria.classroom.R;

import java.util.HashMap;

public final class ClassroomStudentsEmptyView extends ConstraintLayout {
    public HashMap viewCache;

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A found view is cached; a null result is cached too but counts as a miss, so that id is
        // searched again on the next call.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public ClassroomStudentsEmptyView(Context context, AttributeSet attrs, int flags) {
        super(context, attrs);
        inflate(context, R.layout.classroom_students_list_empty_view, this);
    }

}
