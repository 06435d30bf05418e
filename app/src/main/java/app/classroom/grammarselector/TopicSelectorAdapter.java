/*
 * Shows topics as checkbox rows in a RecyclerView. Each row is inflated from topic_selector_item,
 * and on bind its checkbox is filled from the SearchConfig at that position and given the shared
 * selection callback. Row spacing is set in code on every bind, not in the layout, so the margin
 * rule lives only in onBindViewHolder.
 */
package app.classroom.grammarselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;
import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.checkbox.CheckboxWithText;
import com.belriria.network.entities.CheckboxItemData;
import com.belriria.network.entities.search.SearchConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TopicSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so replacing or changing it needs a
     * matching notify call before the RecyclerView shows the change.
     */
    public List<SearchConfig> items;
    /**
     * Passed unchanged to every row's checkbox bind, so all rows report to the same callback.
     */
    public Function1<? super CheckboxItemData, Unit> topicSelectedCallback;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's own params can be resolved.
        return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_selector_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Any other holder type becomes null and is skipped, so a foreign holder binds nothing.
        if (!(holder instanceof TopicViewHolder)) {
            holder = null;
        }
        TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
        if (topicViewHolder != null) {
            SearchConfig topic = this.items.get(position);
            Intrinsics.checkNotNullParameter(topic, "topic");
            CheckboxWithText topicCheckbox = (CheckboxWithText) topicViewHolder.itemView.findViewById(ViewIds.topicCheckbox);
            if (topicCheckbox != null) {
                topicCheckbox.bind(topic, false, null, this.topicSelectedCallback, null);
            }
            // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2). A fresh params object on
            // each bind also clears a margin left on a recycled row: a view that sat at position 3
            // and is rebound at position 0 ends up with no top margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            // every item after the first row gets a top margin
            if (position > 1) {
                View view = topicViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // Positions 0 and 1 keep a zero margin. From position 2 on, the _14sdp dimension,
                // turned into pixels by getDimension and rounded, becomes the top margin.
                layoutParams.setMargins(0, kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._14sdp)), 0, 0);
            }
            View view2 = topicViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            view2.setLayoutParams(layoutParams);
        }
    }

    public TopicSelectorAdapter(List<SearchConfig> dataSet, Function1<? super CheckboxItemData, Unit> topicSelectedCallback) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(topicSelectedCallback, "topicSelectedCallback");
        this.items = dataSet;
        this.topicSelectedCallback = topicSelectedCallback;
    }

    public final class TopicViewHolder extends RecyclerView.ViewHolder {
        public TopicViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
