/*
 * Click handler for an assignment row that passes the assignment captured at construction to the
 * adapter's onAssignmentDetailsClick callback.
 */
package app.assignment.list2;

import android.view.View;

import com.belriria.network.entities.Assignment;

public final class ClosedAssignmentClickListener implements View.OnClickListener {
   public final Assignment assignment;
   public final AssignmentListAdapter.AssignmentViewHolder holder;

   @Override
   public final void onClick(View view) {
      // The adapter is reached through the holder at the moment of the click.
      this.holder.adapter.onAssignmentDetailsClick.invoke(this.assignment);
   }

   public ClosedAssignmentClickListener(AssignmentListAdapter.AssignmentViewHolder holder, Assignment assignment) {
      this.holder = holder;
      this.assignment = assignment;
   }
}
