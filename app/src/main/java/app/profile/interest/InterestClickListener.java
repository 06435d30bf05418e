/*
 * Forwards a tap on an interest cell to the adapter's click callback, passing the Interest bound
 * to that cell.
 */
package app.profile.interest;

import android.view.View;

import com.belriria.network.entities.Interest;

public final class InterestClickListener implements View.OnClickListener {

    public final InterestAdapter.InterestViewHolder holder;

    public final Interest interest;

    public InterestClickListener(final InterestAdapter.InterestViewHolder holder, final Interest interest) {
        this.holder = holder;
        this.interest = interest;
    }

    /** {@inheritDoc} */
    @Override
    public final void onClick(View v) {
        // The callback is read from the adapter when the tap happens, not stored here.
        holder.getAdapter().interestClickCallback.invoke(interest);
    }
}
