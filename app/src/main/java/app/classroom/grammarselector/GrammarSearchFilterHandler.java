/*
 * Applies the grammar search text. For any non-empty text it enables the grammar reset button. It
 * rebuilds the adapter's list from the dialog's taskGrammars, keeping the entries whose search
 * text contains the filter, and shows the list when something matched or hides it when nothing
 * did. The match count goes into lastSelectedIndex, which GrammarListTouchListener reads to decide
 * whether a touch may reopen the list.
 */
package app.classroom.grammarselector;

import androidx.core.widget.TextViewCompat;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;

import com.belriria.classroom.R;
import com.belriria.network.entities.search.SearchConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class GrammarSearchFilterHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final FilterDialog dialog;

    @Override
    public Unit invoke(String object) {
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        String filter = (String) object;
        // An empty or null filter leaves the reset button as it is; this handler never greys it
        // out.
        if (!(filter == null || filter.length() == 0)) {
            TextViewCompat.setTextAppearance((TextView) this.dialog.getDialogView().findViewById(ViewIds.grammarResetButton), R.style.RobotoMedium14Blue);
            if (this.dialog.getDialogView().findViewById(ViewIds.grammarResetButton) != null) {
                this.dialog.getDialogView().findViewById(ViewIds.grammarResetButton).setClickable(true);
            }
        }
        GrammarSelectorAdapter grammarListAdapter = this.dialog.getGrammarListAdapter();
        Iterable taskGrammars = (Iterable) this.dialog.taskGrammars;
        List<SearchConfig> list = new ArrayList<>();
        Iterator it = taskGrammars.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SearchConfig grammar = (SearchConfig) it.next();
            boolean matches = false;

            // Case-insensitive match on the search text; no filter keeps every grammar
            if (filter != null) {
                String searchText = grammar.getSearchText();
                // A grammar with a null search text never matches a non-null filter, not even an
                // empty one. An empty filter matches every non-null search text, because every
                // string contains the empty string.
                if (searchText != null) {
                    String lowerSearchText = searchText.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerSearchText, "(this as java.lang.String).toLowerCase()");
                    String lowerFilter = filter.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerFilter, "(this as java.lang.String).toLowerCase()");
                    // Example: the filter "PaSt" and the search text "Simple past" become "past"
                    // and "simple past", and the second contains the first, so the grammar is
                    // kept. toLowerCase() without a locale uses the device's default locale.
                    matches = StringsKt.contains(lowerSearchText, lowerFilter, false);
                }
            } else {
                matches = true;
            }
            if (matches) {
                list.add(grammar);
            }
        }
        if (grammarListAdapter == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(list, "dataSet");
        // The adapter gets a fresh list, but that list holds the same SearchConfig objects as
        // taskGrammars. Selected flags changed through the adapter therefore show in taskGrammars
        // too.
        grammarListAdapter.grammars = list;
        grammarListAdapter.notifyDataSetChanged();
        int count = list.size();
        // For example, three matches store 3 and no matches store 0.
        this.dialog.lastSelectedIndex = Integer.valueOf(count);
        // 0 is View.VISIBLE and 8 is View.GONE. Visibility is written only when it differs from
        // the target.
        if (count != 0) {
            recyclerView = (RecyclerView) this.dialog.getDialogView().findViewById(ViewIds.grammarList);
            if (recyclerView == null || recyclerView.getVisibility() != 0) {
                recyclerView2 = (RecyclerView) this.dialog.getDialogView().findViewById(ViewIds.grammarList);
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(0);
                }
            }
        } else {
            recyclerView = (RecyclerView) this.dialog.getDialogView().findViewById(ViewIds.grammarList);
            if (recyclerView == null || recyclerView.getVisibility() != 8) {
                recyclerView2 = (RecyclerView) this.dialog.getDialogView().findViewById(ViewIds.grammarList);
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(8);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public GrammarSearchFilterHandler(FilterDialog filterDialog) {
        super(1);
        this.dialog = filterDialog;
    }
}
