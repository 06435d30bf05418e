/*
 * Shows a list of Interest items in a RecyclerView grid: each cell is inflated from item_interest
 * and gets an icon found by name, a topic label and a click handler. The adapter holds the list,
 * the click callback and the column count. onCreateViewHolder inflates a cell, and
 * onBindViewHolder passes the item and its position to InterestViewHolder.bindInterest.
 * bindInterest attaches an InterestClickListener, which sends taps back through the adapter's
 * callback. The column count decides which cells get a top margin, so every row after the first is
 * spaced from the one above it.
 */
package app.profile.interest;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.classroom.R;
import com.belriria.network.entities.Interest;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.resources.ids.ViewIds;

public final class InterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, so a caller that changes it must notify the adapter for the
     * grid to update.
     */
    public List<Interest> interests;
    public Function1<? super Interest, Unit> interestClickCallback;
    /**
     * This should equal the grid's span count; bindInterest treats positions below it as the first
     * row.
     */
    public int columns;

    public InterestAdapter(@NonNull final List<Interest> dataSet,
                           @NonNull final Function1<? super Interest, Unit> onInterestClickCallback,
                           final int columns) {
        interests = dataSet;
        interestClickCallback = onInterestClickCallback;
        this.columns = columns;
    }

    @Override
    public int getItemCount() {
        return interests.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only InterestViewHolder is ever created here, so any other holder type is skipped rather
        // than cast.
        final InterestViewHolder customHolder = holder instanceof InterestViewHolder ? (InterestViewHolder) holder : null;
        if (customHolder != null) {
            final Interest interest = interests.get(position);
            customHolder.bindInterest(interest, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell to the parent itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_interest, parent, false);
        return new InterestViewHolder(view);
    }

    public final class InterestViewHolder extends RecyclerView.ViewHolder {
        public InterestViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Gives the click listener a way to reach the adapter's current callback at tap time.
         */
        InterestAdapter getAdapter() {
            return InterestAdapter.this;
        }

        void bindInterest(@NonNull final Interest interest, final int position) {
            final ImageView icon = itemView.findViewById(ViewIds.interestIcon);
            if (icon != null) {
                final String iconResource = interest.getIcon();
                final Context context = itemView.getContext();
                final Resources resources = context.getResources();
                // Builds a drawable name of the form "ic_" plus the icon string; getIdentifier
                // returns 0 when no drawable has that name.
                final int resourceIdByName = resources.getIdentifier("ic_" + iconResource, "drawable", context.getPackageName());
                icon.setImageResource(resourceIdByName);
            }

            final TextView label = itemView.findViewById(ViewIds.interestLabel);
            if (label != null) {
                final String text = interest.getTopic();
                label.setText(text);
            }

            // A new listener is set on every bind because holders are recycled and must point at
            // the item they now show.
            itemView.setOnClickListener(new InterestClickListener(this, interest));

            // Fresh params on every bind reset any earlier margin, so a recycled holder moved into
            // the first row loses its old top margin.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // With columns = 3, positions 0 to 2 (the first row) get no top margin; positions from 3 onward do.
            if (position >= columns) {
                final Resources resources = itemView.getContext().getResources();
                // getDimension returns pixels as a float, which is rounded to whole pixels for
                // setMargins.
                final int verticalMargin = kotlin.math.MathKt.roundToInt(resources.getDimension(R.dimen._14sdp));
                params.setMargins(0, verticalMargin, 0, 0);
            }
            itemView.setLayoutParams(params);
        }
    }
}
