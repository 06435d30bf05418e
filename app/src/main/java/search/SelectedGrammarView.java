/*
 * Custom FrameLayout that inflates selected_grammar_view into itself, holds a grammar title
 * assigned directly to its public field, and finds child views through a lazy id cache.
 */
package search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belriria.classroom.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedGrammarView extends FrameLayout {
    public String grammarTitle;
    public HashMap viewCache;

    public SelectedGrammarView(Context context, AttributeSet attributeSet, int i) {
        super(context, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.selected_grammar_view, this);
    }

    /**
     * Reading the title before it is assigned throws UninitializedPropertyAccessException naming
     * grammarTitle, rather than returning null.
     */
    public final String getGrammarTitle() {
        String str = this.grammarTitle;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("grammarTitle");
        throw null;
    }

    // Caches view lookups by id
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            // A missing id is cached as null and looked up again on the next call.
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
