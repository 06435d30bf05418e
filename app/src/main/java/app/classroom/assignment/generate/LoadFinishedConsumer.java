/*
 * Handles the end of a lesson load on the presenter. It stops the randomize button's loading state
 * and resets slideHeight. When a list is received, it rebuilds the generated items and recomputes
 * the main button's enabled state.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.network.entities.Lesson;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class LoadFinishedConsumer implements Consumer<List<? extends Lesson>> {
  public final ModifyAssignmentPresenterImpl $this_load;

  public LoadFinishedConsumer(ModifyAssignmentPresenterImpl $receiver) {
    super();
    this.$this_load = $receiver;
  }

  @Override
  public final void accept(List<? extends Lesson> it) {
    try {
        CustomButton button = this.$this_load.randomizeButton;
        if (button != null) {
            button.setLoadingState(false);
        }
        // Setting slideHeight to 0 makes ViewHeightLayoutListener measure the container again on
        // its next layout pass.
        this.$this_load.slideHeight = 0;
        // Only a non-null list triggers the rebuild, and its contents are not read here.
        if (it != null) {
            this.$this_load.setGeneratedListOfPhraresItems();
            this.$this_load.resultsByScreenView.setMainButtonEnabled(this.$this_load.isAssignEnabled());
        }
    } catch (IllegalStateException e) {
        e.printStackTrace();
    }
  }
}
