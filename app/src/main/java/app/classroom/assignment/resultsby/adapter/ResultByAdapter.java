/*
 * Feeds a RecyclerView with rows built from a replaceable list of ResultBy items. getItemViewType
 * marks items whose id equals RESULT_BY_LOADING_ITEM as type 1. onCreateViewHolder inflates the
 * loading layout for type 1 and the result layout for anything else, and onBindViewHolder fills
 * only result rows. Callers swap the list through the public results field and must notify the
 * adapter themselves. Each result row shows its 1-based rank, its name with an optional quantity,
 * and its rate as a rounded percentage.
 */
package app.classroom.assignment.resultsby.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.classroom.R;
import com.belriria.network.entities.ResultBy;

import app.resources.ids.ViewIds;
import util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultByAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and replaced in place by callers such as AssignmentRefreshObserver, which then call
     * notifyDataSetChanged. getItemCount and binding read it directly, so it must not be null.
     */
    public List<ResultBy> results;

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Intrinsics.areEqual is null-safe, so an item with a null id is a normal result row of
        // type 0.
        if (Intrinsics.areEqual(this.results.get(position).getId(), ResultBy.RESULT_BY_LOADING_ITEM)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RecyclerView.ViewHolder viewHolder = holder;
        // Loading rows use LoadingViewHolder, so they are skipped here and keep their inflated
        // placeholder content.
        ResultViewHolder viewHolder2 = (ResultViewHolder)(!(viewHolder instanceof ResultViewHolder) ? null : viewHolder);
        if(viewHolder2 != null) {
            ResultBy resultBy = results.get(position);
            Intrinsics.checkNotNullParameter(resultBy, "resultBy");
            // Every row except the first gets new params, match-parent wide and wrap-content tall.
            // Their top margin is the _9sdp dimension rounded to whole pixels.
            if (position != 0) {
                ViewGroup.MarginLayoutParams linearParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View itemView = viewHolder2.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                linearParams.setMargins(0, kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._9sdp)), 0, 0);
                View itemView2 = viewHolder2.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                itemView2.setLayoutParams(linearParams);
            } else {
                ViewGroup.LayoutParams currentParams = viewHolder2.itemView.getLayoutParams();
                if (currentParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) currentParams).topMargin = 0;
                    viewHolder2.itemView.setLayoutParams(currentParams);
                }
            }
            // The divider is hidden on the last row and shown on all others. Both branches are
            // needed because holders move between positions when recycled.
            if (position == results.size() - 1) {
                View itemView = viewHolder2.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                View divider = itemView.findViewById(ViewIds.dividerLine);
                if (divider != null) {
                    divider.setVisibility(8);
                }
            } else {
                View divider = viewHolder2.itemView.findViewById(ViewIds.dividerLine);
                if (divider != null) {
                    divider.setVisibility(View.VISIBLE);
                }
            }
            View itemView2 = viewHolder2.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            TextView positionTextView = itemView2.findViewById(ViewIds.positionValue);
            if (positionTextView != null) {
                // The rank is 1-based: position 0 shows "1".
                positionTextView.setText(String.valueOf(position + 1));
            }
            String main;
            // With a quantity, the title is the name followed by the count in parentheses. For
            // example, name "Quiz" and quantity 3.7 give "Quiz (3)", since intValue truncates.
            // Without a quantity the title is just the name.
            Number quantity = resultBy.getQuantity();
            if (quantity != null) {
                int count = quantity.intValue();
                main = resultBy.getName() + " (" + count + ")";
                if (main == null) {
                    main = resultBy.getName();
                }
            } else {
                main = resultBy.getName();
            }
            View itemView3 = viewHolder2.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
            TextView nameTextView = itemView3.findViewById(ViewIds.resultTitle);
            if (nameTextView != null) {
                nameTextView.setText(main);
            }
            View itemView4 = viewHolder2.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
            TextView rateTextView = itemView4.findViewById(ViewIds.resultValue);
            if (rateTextView != null) {
                View itemView5 = viewHolder2.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView5, "itemView");
                Context context2 = itemView5.getContext();
                Object[] objArr1 = new Object[1];
                Float rate = resultBy.getRate();
                // The rate is read as a fraction and shown as a whole percentage. For example,
                // 0.856 times 100 rounds to 86, and a null rate shows 0. This is the single format
                // argument of success_rate.
                objArr1[0] = kotlin.math.MathKt.roundToInt((rate != null ? rate.floatValue() : 0.0f) * 100);
                rateTextView.setText(context2.getString(R.string.success_rate, objArr1));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0, and through the final fallback any unexpected type, inflate the result layout.
        // Only type 1 gets the loading layout.
        if (viewType == 0) {
            boolean attachToRoot = false;
            // attachToRoot is false because the RecyclerView adds each item view itself.
            View itemView = StringFormatter.inflate(parent, R.layout.result_by_item, parent, attachToRoot);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ResultViewHolder viewHolder = new ResultViewHolder(itemView);
            return viewHolder;
        }
        if (viewType == 1) {
            boolean attachToRoot = false;
            View itemView = StringFormatter.inflate(parent, R.layout.result_by_item_loading, parent, attachToRoot);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            LoadingViewHolder viewHolder = new LoadingViewHolder(itemView);
            return viewHolder;
        }
        boolean attachToRoot = false;
        View itemView = StringFormatter.inflate(parent, R.layout.result_by_item, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ResultViewHolder viewHolder = new ResultViewHolder(itemView);
        return viewHolder;
    }

    /**
     * The given list is stored as is, without a copy, and must be non-null.
     */
    public ResultByAdapter(List<ResultBy> dataSet) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");

        this.results = dataSet;
    }

    /**
     * Holder for result rows. Binding looks up its child views by id on each bind rather than
     * keeping them.
     */
    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public ResultViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    /**
     * Holder for placeholder rows, which are never bound with data.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

}
