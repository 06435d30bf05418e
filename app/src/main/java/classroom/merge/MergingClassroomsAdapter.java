/*
 * Shows a list of classrooms in a RecyclerView, each row being a checkbox-with-text bound to one
 * Classroom. The adapter inflates the same row layout for every position. On each bind, the view
 * holder first sets the row's vertical margins from its place in the list, then hands the
 * classroom to the checkbox.
 */
package classroom.merge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.checkbox.CheckboxWithText;
import com.belriria.network.entities.Classroom;

import app.resources.ids.ViewIds;


import java.util.List;

public final class MergingClassroomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and mutable; getItemCount and applyMargin both read it at call time, so margins
     * follow its current size.
     */
    public List<Classroom> classrooms;

    public MergingClassroomsAdapter(List<Classroom> classrooms) {
        super();
        this.classrooms = classrooms;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.merge_classroom_item, parent, false);
        return new MergeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders only come from onCreateViewHolder, so the cast normally succeeds; any other
        // holder type is left unbound.
        MergeItemViewHolder view = holder instanceof MergeItemViewHolder ? (MergeItemViewHolder) holder : null;
        if (view != null) {
            view.bind(classrooms.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return classrooms.size();
    }

    public final class MergeItemViewHolder extends RecyclerView.ViewHolder {

        public MergeItemViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(Classroom classroom, int position) {
            applyMargin(position);

            // Looked up on every bind; if the row has no such view, only the margins are applied.
            CheckboxWithText checkbox = (CheckboxWithText) itemView.findViewById(ViewIds.mergeClassroomCheckboxItem);
            if (checkbox != null) {
                checkbox.bind(classroom);
            }
        }

        /**
         * The order of checks matters, because with one item position 0 is also the last index.
         * Example with 3 items: position 0 gets top _11sdp and bottom 0, position 1 gets top
         * _14sdp and bottom 0, and position 2 gets top _14sdp and bottom _11sdp. A single item
         * gets _11sdp on both sides.
         */
        private void applyMargin(int position) {
            Context context = itemView.getContext();
            if (classrooms.size() == 1) {
                // getDimension returns a float pixel size, which is rounded to the nearest int for
                // the margin.
                int top = kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._11sdp));
                int bottom = kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._11sdp));
                setItemMargins(top, bottom, itemView);
            } else if (position == 0) {
                int top = kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._11sdp));
                setItemMargins(top, 0, itemView);
            } else if (position == kotlin.collections.CollectionsKt.getLastIndex(classrooms)) {
                int top = kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._14sdp));
                int bottom = kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._11sdp));
                setItemMargins(top, bottom, itemView);
            } else {
                int top = kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._14sdp));
                setItemMargins(top, 0, itemView);
            }
        }

        public final void setItemMargins(int top, int bottom, View view) {
            // Fresh params replace whatever the inflated layout set: full width, wrapped height,
            // and left and right margins forced to 0.
            ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, top, 0, bottom);
            view.setLayoutParams(params);
        }
    }
}
