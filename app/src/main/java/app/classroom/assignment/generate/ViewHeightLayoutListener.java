/*
 * On each global layout pass, stores the generated phrases container's height in the presenter's
 * slideHeight, but only while slideHeight is still 0.
 */
package app.classroom.assignment.generate;

import android.view.ViewTreeObserver;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

public final class ViewHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ModifyAssignmentPresenterImpl $this_heightLayoutListener;

  public ViewHeightLayoutListener(ModifyAssignmentPresenterImpl $receiver) {
    super();
    this.$this_heightLayoutListener = $receiver;
  }

  @Override
  public void onGlobalLayout() {
    int currentHeight = this.$this_heightLayoutListener.slideHeight;
    // Once a nonzero height is stored, later passes keep it until LoadFinishedConsumer resets it
    // to 0. A container measured at height 0 leaves the value at 0, so the next pass measures
    // again.
    if (currentHeight == 0) {
      this.$this_heightLayoutListener.slideHeight = this.$this_heightLayoutListener.resultsByScreenView.getGeneratedPhrasesContainer().getHeight();
    }
  }
}
