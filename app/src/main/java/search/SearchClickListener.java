/*
 * Click listener that calls a Kotlin callback with the SearchConfig given at construction.
 */
package search;

import android.view.View;

import com.belriria.network.entities.search.SearchConfig;

import kotlin.jvm.functions.Function1;

public final class SearchClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final SearchConfig config;

    public SearchClickListener(Function1 function1, SearchConfig searchConfig) {
        this.callback = function1;
        this.config = searchConfig;
    }

    @Override
    public final void onClick(View view) {
        // The callback is called without a null check, so it must be non-null.
        this.callback.invoke(this.config);
    }
}
