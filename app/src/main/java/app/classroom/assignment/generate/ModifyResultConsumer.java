/*
 * Turns a Boolean outcome into feedback on the presenter's resultsByScreenView. Each branch clears
 * the main button's loading state, gets its message and an okay label through the view's activity,
 * and shows a snack bar whose color marks the result. The request is then finished. An
 * IllegalStateException anywhere in the try is caught and printed, so it never reaches the caller.
 */
package app.classroom.assignment.generate;

import android.app.Activity;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.view.ResultsByScreenView;
import io.reactivex.functions.Consumer;

/**
 * Shows the outcome of modifying an assignment: a green "modified" message on true, a red "not
 * modified" message on false.
 */
public final class ModifyResultConsumer<T> implements Consumer<Boolean> {
  /**
   * The presenter whose resultsByScreenView receives every update from this consumer.
   */
  public final ModifyAssignmentPresenterImpl $this_modify;

  public ModifyResultConsumer(ModifyAssignmentPresenterImpl $receiver) {
    super();
    this.$this_modify = $receiver;
  }

  @Override
  public final void accept(Boolean it) {
    Activity activity;
    try {
        // A null argument fails here on unboxing with a NullPointerException, which the catch
        // below does not cover.
        if (it.booleanValue()) {
            // Loading is cleared before any string lookup, so a failure in getActivity or
            // getString still leaves the button usable.
            this.$this_modify.resultsByScreenView.setMainButtonLoading(false);
            final ResultsByScreenView resultsBy = this.$this_modify.resultsByScreenView;
            activity = this.$this_modify.resultsByScreenView.getActivity();
            final String message = activity.getString(R.string.assignment_modified);
            final String buttonText = this.$this_modify.resultsByScreenView.getActivity().getResources().getString(R.string.okay);
            resultsBy.showSnackBar(message, buttonText, R.color.colorGreen);
        } else {
            this.$this_modify.resultsByScreenView.setMainButtonLoading(false);
            final ResultsByScreenView resultsBy2 = this.$this_modify.resultsByScreenView;
            activity = this.$this_modify.resultsByScreenView.getActivity();
            final String errorMessage = activity.getString(R.string.assignment_not_modified);
            final String errorButtonText = this.$this_modify.resultsByScreenView.getActivity().getResources().getString(R.string.okay);
            resultsBy2.showSnackBar(errorMessage, errorButtonText, R.color.colorRed);
        }
        // Both branches end the request here, after the message. An IllegalStateException earlier
        // skips this call and is only printed.
        this.$this_modify.resultsByScreenView.onRequestFinished();
    } catch (IllegalStateException e) {
        e.printStackTrace();
    }
  }
}
