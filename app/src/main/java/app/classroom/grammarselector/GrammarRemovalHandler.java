/*
 * Runs when a selected grammar is removed. It deletes the matching chip from the selected-grammars
 * group, clears the selected flag on the matching entry in the grammar list adapter and redraws
 * the list, then forwards the grammar to the dialog's taskGrammarSelectedCallback. Chips are
 * matched by their shown title against the grammar's item title. List entries are matched by
 * getTitle() against that same item title.
 */
package app.classroom.grammarselector;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import app.resources.ids.ViewIds;
import search.SelectedGrammarView;

import com.google.android.material.chip.ChipGroup;
import com.belriria.network.entities.search.SearchConfig;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GrammarRemovalHandler extends Lambda implements Function1 {
    public final FilterDialog dialog;

    @Override
    public Object invoke(Object object) {
        SearchConfig grammar = (SearchConfig) object;
        Intrinsics.checkParameterIsNotNull(grammar, "grammar");
        ViewGroup selectedGrammars = (ChipGroup) this.dialog.getDialogView().findViewById(ViewIds.selectedGrammarsContainer);
        if (selectedGrammars != null) {
            ChipGroup chipGroup = (ChipGroup) this.dialog.getDialogView().findViewById(ViewIds.selectedGrammarsContainer);
            View grammarView = null;
            if (chipGroup != null) {
                Intrinsics.checkParameterIsNotNull(chipGroup, "$this$children");
                Intrinsics.checkParameterIsNotNull(chipGroup, "$this$iterator");
                Iterator<View> children = ViewGroupKt.iterator(chipGroup);
                // Find the first chip showing the removed grammar
                while (children.hasNext()) {
                    View child = children.next();
                    SelectedGrammarView selectedGrammarView = child instanceof SelectedGrammarView ? (SelectedGrammarView) child : null;
                    // The comparison is null-aware. A child that is not a SelectedGrammarView
                    // compares as null, so a grammar whose item title is null matches the first
                    // such child.
                    if (Intrinsics.areEqual(selectedGrammarView != null ? selectedGrammarView.getGrammarTitle() : null, grammar.getItemTitle())) {
                        grammarView = child;
                        break;
                    }
                }
            }
            selectedGrammars.removeView(grammarView);
        }
        // Without an item title the adapter is left untouched, but the callback at the end still
        // fires.
        String grammarTitle = grammar.getItemTitle();
        if (grammarTitle != null) {
            GrammarSelectorAdapter grammarListAdapter = this.dialog.getGrammarListAdapter();
            if (grammarListAdapter == null) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull(grammarTitle, "grammarTitle");
            SearchConfig match = null;
            // Only the first entry with an equal title is deselected. A later duplicate title
            // keeps its flag.
            Iterator<SearchConfig> it = grammarListAdapter.grammars.iterator();
            while (it.hasNext()) {
                SearchConfig element = it.next();
                if (Intrinsics.areEqual(element.getTitle(), grammarTitle)) {
                    match = element;
                    break;
                }
            }
            if (match != null) {
                match.setSelected(false);
            }
            // notifyDataSetChanged rebinds every row, so onBindViewHolder redraws the deselected
            // entry with the unselected style. The redraw also happens when no entry matched.
            grammarListAdapter.notifyDataSetChanged();
        }
        // The callback receives the grammar exactly as passed in, after the chip and list changes
        // above.
        this.dialog.taskGrammarSelectedCallback.invoke(grammar);
        return Unit.INSTANCE;
    }

    public GrammarRemovalHandler(FilterDialog filterDialog) {
        super(1);
        this.dialog = filterDialog;
    }
}
