/*
 * Hides the hint on the presenter's results view when clicked. It neither reads the clicked view
 * nor changes any other presenter state.
 */
package app.classroom.assignment.generate;

import android.view.View;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ModifyAssignmentPresenterImpl presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.resultsByScreenView.setHintVisible(false);
    }

    public ConfirmClickListener(ModifyAssignmentPresenterImpl modifyAssignmentPresenterImpl) {
        this.presenter = modifyAssignmentPresenterImpl;
    }
}
