/*
 * Click handler that asks the presenter to load suggestions again on every click; the clicked view
 * is not used.
 */
package app.classroom.assignment.generate;

import android.view.View;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

public final class ReloadClickListener implements View.OnClickListener {
    public final ModifyAssignmentPresenterImpl presenter;

    public ReloadClickListener(ModifyAssignmentPresenterImpl modifyAssignmentPresenter) {
        this.presenter = modifyAssignmentPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.loadSuggestions();
    }
}
