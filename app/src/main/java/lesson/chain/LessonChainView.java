/*
 * Inflates the lesson chain item layout into this frame and lets callers set its icon and
 * optionally hide its divider. Child views are found by id through a lazily created map, so
 * repeated updates reuse the first lookup.
 */
package lesson.chain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belriria.classroom.R;

import app.resources.ids.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LessonChainView extends FrameLayout {
    public HashMap _$_findViewCache;

    public LessonChainView(Context context, AttributeSet attributeSet, int i) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.lesson_chain_item, this);
    }

    /**
     * Creates the map on first use. An id with no matching view stores null, which counts as a
     * miss, so every later call searches the hierarchy again.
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

    public final void setIconWithDivider(int iconSrc, boolean hideDivider) {
        ((ImageView) _$_findCachedViewById(ViewIds.icon)).setImageResource(iconSrc);
        // Passing false leaves the divider as it is, so a divider hidden by an earlier call stays
        // gone (8 is View.GONE).
        if (hideDivider) {
            View _$_findCachedViewById = _$_findCachedViewById(ViewIds.divider);
            if (_$_findCachedViewById != null) {
                _$_findCachedViewById.setVisibility(8);
            }
        }
    }
}
