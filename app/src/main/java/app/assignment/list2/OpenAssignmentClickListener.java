/*
 * Click handler for a student assignment row that passes the assignment captured at construction
 * to the adapter's onAssignmentDetailsClick callback.
 */
package app.assignment.list2;

import android.view.View;

import com.belriria.network.entities.Assignment;

public final class OpenAssignmentClickListener implements View.OnClickListener {
   public final Assignment assignment;
   public final AssignmentListAdapter.StudentAssignmentViewHolder holder;

   @Override
   public final void onClick(View view) {
      // The adapter is reached through the student view holder at the moment of the click.
      this.holder.adapter.onAssignmentDetailsClick.invoke(this.assignment);
   }

   public OpenAssignmentClickListener(AssignmentListAdapter.StudentAssignmentViewHolder holder, Assignment assignment) {
      this.holder = holder;
      this.assignment = assignment;
   }
}
