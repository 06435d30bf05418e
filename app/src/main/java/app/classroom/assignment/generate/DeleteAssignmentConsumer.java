/*
 * Handles the Boolean result of deleting an assignment. It first ends the view's
 * delete-in-progress state. On true it sets a result code on the hosting activity and finishes it.
 * On false it shows a red snack bar with a not-deleted message and an okay button, then tells the
 * view that the request finished.
 */
package app.classroom.assignment.generate;

import android.app.Activity;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.view.ResultsByScreenView;
import io.reactivex.functions.Consumer;

public final class DeleteAssignmentConsumer<T> implements Consumer<Boolean> {
  public final ModifyAssignmentPresenterImpl $this_deleteAssignment;

  public DeleteAssignmentConsumer(ModifyAssignmentPresenterImpl $receiver) {
    super();
    this.$this_deleteAssignment = $receiver;
  }

  @Override
  public final void accept(Boolean it) {
    Activity finishingActivity;
    Activity activity;
    try {
        // This runs before the branch, so the in-progress state ends on both outcomes.
        this.$this_deleteAssignment.resultsByScreenView.setDeleteInProgress(false);
        if (it.booleanValue()) {
            activity = this.$this_deleteAssignment.resultsByScreenView.getActivity();
            // The host is used only when it is a ModifyAssignmentParentActivity. Any other host,
            // or a null one, skips both setResult and finish.
            if (!(activity instanceof ModifyAssignmentParentActivity)) {
                activity = null;
            }
            ModifyAssignmentParentActivity parentActivity = (ModifyAssignmentParentActivity) activity;
            if (parentActivity != null) {
                // The result code is set before finish(), so 300 is the code the activity returns
                // when it closes.
                parentActivity.setResult(300);
            }
            activity = this.$this_deleteAssignment.resultsByScreenView.getActivity();
            if (!(activity instanceof ModifyAssignmentParentActivity)) {
                activity = null;
            }
            finishingActivity = (ModifyAssignmentParentActivity) activity;
            if (finishingActivity != null) {
                finishingActivity.finish();
            }
        } else {
            final ResultsByScreenView resultsBy = this.$this_deleteAssignment.resultsByScreenView;
            activity = this.$this_deleteAssignment.resultsByScreenView.getActivity();
            final String message = activity.getString(R.string.assignment_not_deleted);
            final String buttonText = this.$this_deleteAssignment.resultsByScreenView.getActivity().getResources().getString(R.string.okay);
            resultsBy.showSnackBar(message, buttonText, R.color.colorRed);
            this.$this_deleteAssignment.resultsByScreenView.onRequestFinished();
        }
    } catch (IllegalStateException e) {
        e.printStackTrace();
    }
  }
}
