/*
 * Click handler that closes the presenter's current dialog, if there is one.
 */
package app.classroom.assignment.generate;

import android.view.View;

import app.ui.dialog.BaseDialog;
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final ModifyAssignmentPresenterImpl presenter;

    public DismissDialogClickListener2(ModifyAssignmentPresenterImpl modifyAssignmentPresenter) {
        this.presenter = modifyAssignmentPresenter;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is read at click time, not at construction, so the handler follows whatever
        // dialog the presenter holds then; with no dialog the click does nothing.
        BaseDialog baseDialog = this.presenter.dialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
    }
}
