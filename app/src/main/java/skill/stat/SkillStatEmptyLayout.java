/*
 * Inflates the empty-state layout for skill statistics into this frame, with cached lookup of
 * child views by id.
 */
package skill.stat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belriria.classroom.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SkillStatEmptyLayout extends FrameLayout {
    public HashMap _$_findViewCache;

    public SkillStatEmptyLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.skill_stat_empty_layout, this);
    }

    /**
     * The map is created lazily. A found view is reused; a null result is stored but treated as a
     * miss, so the next call repeats findViewById.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
