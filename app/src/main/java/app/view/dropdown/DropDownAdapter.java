/*
 * Shows a list of DropDownItemData as single-line text rows in a RecyclerView, and gives each row
 * a click listener built from the row's holder and its item. The list and the click callback are
 * set in the constructor and kept in public fields. getItemCount and onBindViewHolder both read
 * that list, so if it changes without the RecyclerView being told, the shown rows fall out of
 * step. Each bind sets the row's title, text style, click listener and size-and-margin params,
 * overwriting whatever a recycled row carried.
 */
package app.view.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;

import com.belriria.classroom.R;
import com.belriria.network.entities.DropDownItemData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DropDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read at every count and every bind, and indexed directly by adapter position.
     */
    public List<? extends DropDownItemData> items;
    /**
     * Kept for the row click path; nothing in this class calls it directly.
     */
    public Function1<? super DropDownItemData, Unit> onItemClickCallback;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Both arguments must be non-null; the Kotlin null checks fail at once with the parameter
     * names shown.
     */
    public DropDownAdapter(List<? extends DropDownItemData> list, Function1<? super DropDownItemData, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(list, "dataSet");
        Intrinsics.checkParameterIsNotNull(function1, "onItemClickCallback");
        this.items = list;
        this.onItemClickCallback = function1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself, while the parent still
        // supplies the layout params type.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dropdown_textfield, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "itemView");
        return new DropDownViewHolder(inflate);
    }

    /**
     * Holds only the inflated row; views inside it are looked up again on each bind rather than
     * cached here.
     */
    public final class DropDownViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to.
        final DropDownAdapter adapter = DropDownAdapter.this;

        public DropDownViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // A holder of any other type becomes null, so the bind below is skipped instead of failing
        // on the cast.
        if (!(viewHolder instanceof DropDownViewHolder)) {
            viewHolder = null;
        }
        DropDownViewHolder dropDownViewHolder = (DropDownViewHolder) viewHolder;
        if (dropDownViewHolder != null) {
            DropDownItemData dropDownItemData = this.items.get(i);
            Intrinsics.checkParameterIsNotNull(dropDownItemData, "dropDownItemData");
            View view = dropDownViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.textField);
            if (textView != null) {
                textView.setText(dropDownItemData.getItemTitle());
            }
            View view2 = dropDownViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            androidx.core.widget.TextViewCompat.setTextAppearance((TextView) view2.findViewById(ViewIds.textField), com.belriria.classroom.R.style.RobotoMedium14MiddleGray);
            // A new listener on each bind pairs the click with this position's item; a recycled
            // row's old listener would report the item it showed before.
            dropDownViewHolder.itemView.setOnClickListener(new DropDownItemClickListener(dropDownViewHolder, dropDownItemData));
            // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2); the height is replaced by a
            // fixed dimension further down.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            // First item gets a bottom margin, last a top margin, the rest both
            int size = this.items.size() - 1;
            // Worked example with three items: size is 2, so position 0 gets only a bottom margin,
            // position 1 gets both, and position 2 gets only a top margin. With a single item,
            // size is 0 and the first branch wins, so the lone row gets a bottom margin only.
            if (i == 0) {
                View view3 = dropDownViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                Context context = view3.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                // getDimension returns pixels as a float, and roundToInt turns that into a
                // whole-pixel margin.
                layoutParams.setMargins(0, 0, 0, kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._7sdp)));
            } else if (i != size) {
                View view4 = dropDownViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
                Context context2 = view4.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "itemView.context");
                int p3 = kotlin.math.MathKt.roundToInt(context2.getResources().getDimension(R.dimen._7sdp));
                View view5 = dropDownViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
                Context context3 = view5.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context3, "itemView.context");
                layoutParams.setMargins(0, p3, 0, kotlin.math.MathKt.roundToInt(context3.getResources().getDimension(R.dimen._7sdp)));
            } else {
                View view6 = dropDownViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view6, "itemView");
                Context context4 = view6.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context4, "itemView.context");
                layoutParams.setMargins(0, kotlin.math.MathKt.roundToInt(context4.getResources().getDimension(R.dimen._7sdp)), 0, 0);
            }
            View view7 = dropDownViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view7, "itemView");
            Context context5 = view7.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context5, "itemView.context");
            // Fixes the row height at _18sdp rounded to pixels, overriding the WRAP_CONTENT set
            // when the params were built.
            layoutParams.height = kotlin.math.MathKt.roundToInt(context5.getResources().getDimension(R.dimen._18sdp));
            View view8 = dropDownViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view8, "itemView");
            // New params are set on every bind, so a recycled row never keeps margins from a
            // different position.
            view8.setLayoutParams(layoutParams);
        }
    }
}
