/*
 * Inflates the rating layout into this frame and offers cached lookup of its child views by id.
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

public final class RatingLayout extends FrameLayout {
    public HashMap _$_findViewCache;

    public RatingLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.rating_layout, this);
    }

    /**
     * Builds the map on first call; later calls for a found id return the stored view. A missing
     * id stores null and is searched again each time.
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
