/*
 * Reacts to focus changes by looking up the grammar list inside the FilterDialog's view each time
 * and setting its visibility from hasFocus, so gaining focus shows the list and losing it hides
 * the list.
 */
package app.classroom.grammarselector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;

/**
 * Shows the grammar list while the bound view has focus and hides it otherwise.
 */
public final class GrammarFocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Held only to reach the dialog's view; nothing is cached from it.
     */
    public final FilterDialog dialog;

    public GrammarFocusChangeListener(FilterDialog filterDialog) {
        this.dialog = filterDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        RecyclerView recyclerView;
        if (hasFocus) {
            recyclerView = (RecyclerView) this.dialog.getDialogView().findViewById(ViewIds.grammarList);
            // A missing list ends the call quietly and leaves visibility unchanged.
            if (recyclerView == null) {
                return;
            }
        } else {
            recyclerView = (RecyclerView) this.dialog.getDialogView().findViewById(ViewIds.grammarList);
            if (recyclerView == null) {
                return;
            }
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        recyclerView.setVisibility(hasFocus ? 0 : 8);
    }
}
