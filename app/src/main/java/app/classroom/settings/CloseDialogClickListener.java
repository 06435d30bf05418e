/*
 * Dismisses whatever dialog the presenter currently holds in downloadDialog when clicked; if none
 * has been stored yet, the click does nothing.
 */
package app.classroom.settings;

import android.view.View;

import app.ui.dialog.BaseDialog;

public final class CloseDialogClickListener implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public CloseDialogClickListener(ClassroomSettingsPresenter classroomSettingsPresenter) {
        this.presenter = classroomSettingsPresenter;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = this.presenter.downloadDialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
    }
}
