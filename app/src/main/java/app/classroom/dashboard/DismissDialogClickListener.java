/*
 * Click listener that dismisses the presenter's pending dialog, if one is set. The field keeps its
 * reference afterwards.
 */
package app.classroom.dashboard;

import android.view.View;

import app.ui.dialog.BaseDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ClassroomListPresenter owner;

    public DismissDialogClickListener(ClassroomListPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog pendingDialog = this.owner.pendingDialog;
        if (pendingDialog != null) {
            pendingDialog.dialog.dismiss();
        }
    }
}
