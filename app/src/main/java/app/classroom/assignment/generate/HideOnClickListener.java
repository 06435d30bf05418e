/*
 * Click handler whose only effect is hiding the hint on the presenter's results view; the view
 * passed to onClick is not read, so any view can carry this listener.
 */
package app.classroom.assignment.generate;

import android.view.View;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

public final class HideOnClickListener implements View.OnClickListener {
    public final ModifyAssignmentPresenterImpl presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.resultsByScreenView.setHintVisible(false);
    }

    public HideOnClickListener(ModifyAssignmentPresenterImpl modifyAssignmentPresenterImpl) {
        this.presenter = modifyAssignmentPresenterImpl;
    }
}
