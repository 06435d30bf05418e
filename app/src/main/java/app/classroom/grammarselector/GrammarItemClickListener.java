/*
 * Handles a tap on one row of the grammar list: it gives that row's title the same style and
 * background that onBindViewHolder uses for selected grammars, then passes the row's grammar to
 * the adapter's grammarSelectedCallback.
 */
package app.classroom.grammarselector;

import androidx.core.widget.TextViewCompat;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.ids.ViewIds;

import com.belriria.classroom.R;
import com.belriria.network.entities.search.SearchConfig;

import kotlin.jvm.internal.Intrinsics;

public final class GrammarItemClickListener implements View.OnClickListener {
    public final GrammarSelectorAdapter.GrammarViewHolder holder;
    public final SearchConfig grammar;

    public GrammarItemClickListener(GrammarSelectorAdapter.GrammarViewHolder grammarViewHolder, SearchConfig searchConfig) {
        this.holder = grammarViewHolder;
        this.grammar = searchConfig;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        // The row is restyled directly instead of being rebound, so the highlight shows at once.
        // The grammar's selected flag is not set here, so a later rebind draws the row from
        // SearchConfig.isSelected().
        TextViewCompat.setTextAppearance((TextView) view2.findViewById(ViewIds.grammarTitle), R.style.RobotoMedium14Blue);
        View view3 = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
        TextView textView = (TextView) view3.findViewById(ViewIds.grammarTitle);
        if (textView != null) {
            View view4 = this.holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
            textView.setBackgroundColor(ContextCompat.getColor(view4.getContext(), R.color.colorBlue20Alpha));
        }
        // The callback is read through the holder's adapter field at click time, so if
        // grammarSelectedCallback is replaced on the adapter after binding, the new callback is
        // the one called.
        this.holder.adapter.grammarSelectedCallback.invoke(this.grammar);
    }
}
