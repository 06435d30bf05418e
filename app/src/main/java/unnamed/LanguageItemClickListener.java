/*
 * Click listener that reports a chosen Language to its LanguageAdapter by invoking the adapter's
 * onLanguageSelected callback with the stored language.
 */
package unnamed;

import android.view.View;

import language.LanguageAdapter;
import com.belriria.classroom.model.language.Language;

public final class LanguageItemClickListener
implements View.OnClickListener {
    // Selects which merged lambda body runs.
    public final int id;
    public final Object adapter;
    public final Object language;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                ((LanguageAdapter)this.adapter).onLanguageSelected.invoke((Language)this.language);
                return;
            }
            case 1: {
                ((LanguageAdapter)this.adapter).onLanguageSelected.invoke((Language)this.language);
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public LanguageItemClickListener(int id, Object adapter, Object language) {
        this.id = id;
        // A LanguageViewHolder passed as adapter is swapped for the adapter it returns, so callers
        // may hand in either. Anything else is stored as given and must be a LanguageAdapter by
        // the time of a click.
        this.adapter = adapter instanceof LanguageAdapter.LanguageViewHolder ? ((LanguageAdapter.LanguageViewHolder) adapter).getAdapter() : adapter;
        this.language = language;
    }
}
