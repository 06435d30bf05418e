/*
 * Custom FrameLayout that inflates item_interest into itself and finds its child views through a
 * lazily created id-to-view map.
 */
package interest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belriria.classroom.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class InterestItemView extends FrameLayout {
    public HashMap viewCache;

    public InterestItemView(Context context, AttributeSet attributeSet, int i) {
        // The attribute set and the int argument are not passed on; super always receives null
        // attributes.
        super(context, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        View.inflate(context, R.layout.item_interest, this);
    }

    // Caches view lookups by id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A missing id is stored as null, and a null entry reads the same as no entry, so each
        // later call repeats findViewById.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
