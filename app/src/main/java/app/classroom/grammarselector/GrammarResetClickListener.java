/*
 * Clears the whole grammar selection when the grammar reset button is tapped. It empties the
 * search input, hides the grammar list, greys out and disables the reset button, and notifies
 * taskGrammarsClearCallback. It then unselects every grammar in the adapter's current list and
 * removes every chip from the selected-grammars group.
 */
package app.classroom.grammarselector;

import androidx.core.widget.TextViewCompat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;

import com.google.android.material.chip.ChipGroup;
import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.input.InputWithError;
import com.belriria.network.entities.search.SearchConfig;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class GrammarResetClickListener implements View.OnClickListener {
    public final FilterDialog dialog;

    public GrammarResetClickListener(FilterDialog filterDialog) {
        this.dialog = filterDialog;
    }

    @Override
    public final void onClick(View view) {
        InputWithError inputWithError = (InputWithError) this.dialog.getDialogView().findViewById(ViewIds.grammarSearchInput);
        if (inputWithError != null) {
            inputWithError.setValue("");
        }
        RecyclerView grammarList = (RecyclerView) this.dialog.getDialogView().findViewById(ViewIds.grammarList);
        if (grammarList != null) {
            // 8 is View.GONE, so the hidden list takes no layout space.
            grammarList.setVisibility(8);
        }
        // grammarSelectedCount returns to 0 to match the emptied selection.
        this.dialog.grammarSelectedCount = 0;
        View dialogView = this.dialog.dialogView;
        if (dialogView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        TextViewCompat.setTextAppearance((TextView) dialogView.findViewById(ViewIds.grammarResetButton), R.style.RobotoMedium14LightGray);
        // Once disabled, the button ignores taps until something re-enables it.
        // GrammarSearchFilterHandler does this when it gets non-empty search text.
        if (this.dialog.getDialogView().findViewById(ViewIds.grammarResetButton) != null) {
            this.dialog.getDialogView().findViewById(ViewIds.grammarResetButton).setClickable(false);
        }
        this.dialog.taskGrammarsClearCallback.invoke();
        GrammarSelectorAdapter grammarListAdapter = this.dialog.getGrammarListAdapter();
        // The unselect loop covers the adapter's current list. After a search, that list is the
        // filtered subset of the dialog's taskGrammars, holding the same objects.
        Iterator<SearchConfig> it = grammarListAdapter.grammars.iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
        grammarListAdapter.notifyDataSetChanged();
        ChipGroup selectedGrammars = (ChipGroup) this.dialog.getDialogView().findViewById(ViewIds.selectedGrammarsContainer);
        if (selectedGrammars != null) {
            // removeAllViews drops every chip at once, whereas GrammarRemovalHandler removes one
            // chip per grammar.
            selectedGrammars.removeAllViews();
        }
    }
}
