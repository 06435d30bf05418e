/*
 * Click handler that hides the hint on the presenter's results view. The clicked view is ignored,
 * so the listener behaves the same on whichever view it is set.
 */
package app.classroom.assignment.generate;

import android.view.View;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

public final class CancelClickListener implements View.OnClickListener {
    public final ModifyAssignmentPresenterImpl presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.resultsByScreenView.setHintVisible(false);
    }

    public CancelClickListener(ModifyAssignmentPresenterImpl modifyAssignmentPresenterImpl) {
        this.presenter = modifyAssignmentPresenterImpl;
    }
}
