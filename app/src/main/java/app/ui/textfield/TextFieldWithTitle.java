/*
 * Inflates a titled text field layout into this ConstraintLayout and lets a caller attach a click
 * listener to its value text. Child views are found through a per-id cache, which fills as each id
 * is first looked up.
 */
package app.ui.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belriria.classroom.R;

import app.resources.ids.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TextFieldWithTitle extends ConstraintLayout {
    public HashMap _$_findViewCache;

    /**
     * The map is created on first use. A view found there is returned at once; a stored null
     * counts as a miss, so findViewById runs again.
     */
    public View findCachedViewById(int i) {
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

    public TextFieldWithTitle(Context context) {
        this(context, null, 0);
    }

    public TextFieldWithTitle(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TextFieldWithTitle(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The layout's children are attached under this view, so later id lookups search them.
        View.inflate(context, R.layout.textfield_with_title, this);
    }

    /**
     * Only the value TextView gets the listener, not the title or the rest of the field. A later
     * call replaces the previous listener.
     */
    public final void setActionForValue(View.OnClickListener onClickListener) {
        // A null listener throws here, before any view is looked up.
        Intrinsics.checkNotNullParameter(onClickListener, "clickListener");
        ((TextView) findCachedViewById(ViewIds.value)).setOnClickListener(onClickListener);
    }
}
