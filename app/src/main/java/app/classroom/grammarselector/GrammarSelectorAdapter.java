/*
 * RecyclerView adapter for the grammar list. Each row shows a grammar's title and is styled by
 * that grammar's selected flag, and a tap hands the grammar to grammarSelectedCallback through a
 * GrammarItemClickListener. The public grammars list is replaced by GrammarSearchFilterHandler,
 * and other handlers flip selected flags inside it; each of them calls notifyDataSetChanged
 * afterwards so the rows rebind. The adapter keeps no selection state of its own.
 */
package app.classroom.grammarselector;

import androidx.core.widget.TextViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;

import com.belriria.classroom.R;
import com.belriria.network.entities.search.SearchConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GrammarSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onBindViewHolder and getItemCount read this list by index and size, so replacing or changing
     * it must be followed by a notify call.
     */
    public List<SearchConfig> grammars;
    /**
     * Called with the tapped grammar. GrammarItemClickListener reads it through
     * GrammarViewHolder.adapter when the click happens.
     */
    public Function1<? super SearchConfig, Unit> grammarSelectedCallback;

    /**
     * This is an inner class, so each holder can reach its adapter's current callback.
     */
    public final class GrammarViewHolder extends RecyclerView.ViewHolder {
        public final GrammarSelectorAdapter adapter = GrammarSelectorAdapter.this;

        public GrammarViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    public GrammarSelectorAdapter(List<SearchConfig> grammars, Function1<? super SearchConfig, Unit> grammarSelectedCallback) {
        Intrinsics.checkParameterIsNotNull(grammars, "dataSet");
        Intrinsics.checkParameterIsNotNull(grammarSelectedCallback, "grammarSelectedCallback");
        this.grammars = grammars;
        this.grammarSelectedCallback = grammarSelectedCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false, so RecyclerView adds the row itself while the layout params still
        // come from the parent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grammar_selector_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "itemView");
        return new GrammarViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // A holder of any other type is left unbound.
        if (!(viewHolder instanceof GrammarViewHolder)) {
            viewHolder = null;
        }
        GrammarViewHolder grammarViewHolder = (GrammarViewHolder) viewHolder;
        if (grammarViewHolder != null) {
            SearchConfig s = this.grammars.get(i);
            Intrinsics.checkParameterIsNotNull(s, "grammar");
            View view = grammarViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.grammarTitle);
            if (textView != null) {
                textView.setText(s.getTitle());
            }
            View view2 = grammarViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            ConstraintLayout constraintLayout = (ConstraintLayout) view2.findViewById(ViewIds.grammarSelectorItemRootContainer);
            if (constraintLayout != null) {
                // A new listener is set on every bind, so a recycled row reports the grammar it
                // now shows, not the one it was first bound to.
                constraintLayout.setOnClickListener(new GrammarItemClickListener(grammarViewHolder, s));
            }
            // Both branches set the text style and the background, so a recycled row never keeps
            // the look of its previous grammar.
            if (s.isSelected()) {
                View view3 = grammarViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                TextViewCompat.setTextAppearance((TextView) view3.findViewById(ViewIds.grammarTitle), R.style.RobotoMedium14Blue);
                View view4 = grammarViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
                TextView textView2 = (TextView) view4.findViewById(ViewIds.grammarTitle);
                if (textView2 != null) {
                    View view5 = grammarViewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
                    textView2.setBackgroundColor(ContextCompat.getColor(view5.getContext(), R.color.colorBlue20Alpha));
                    return;
                }
                return;
            }
            View view6 = grammarViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
            TextViewCompat.setTextAppearance((TextView) view6.findViewById(ViewIds.grammarTitle), R.style.RobotoMedium14MiddleGray);
            View view7 = grammarViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view7, "itemView");
            TextView textView3 = (TextView) view7.findViewById(ViewIds.grammarTitle);
            if (textView3 != null) {
                View view8 = grammarViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
                textView3.setBackgroundColor(ContextCompat.getColor(view8.getContext(), R.color.colorWhite));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so after filtering it equals the number of matches.
        return this.grammars.size();
    }
}
