/*
 * Click handler that closes whatever dialog presenter.downloadDialog holds at click time, and does
 * nothing when that field is null.
 */
package app.classroom.settings;

import android.view.View;

import app.ui.dialog.BaseDialog;

public final class DismissDialogClick implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public DismissDialogClick(final ClassroomSettingsPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public final void onClick(final View view) {
        BaseDialog baseDialog = this.presenter.downloadDialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
    }
}
