/*
 * Click listener for the download dialog's Cancel button. It dismisses the presenter's
 * downloadDialog and does nothing while no dialog has been built.
 */
package app.classroom.dashboard;

import android.view.View;

public final class DownloadDialogDismissListener implements View.OnClickListener {
    public final ClassroomListPresenter presenter;
    public DownloadDialogDismissListener(ClassroomListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void onClick(View view) {
        if(this.presenter.downloadDialog != null) {
            this.presenter.downloadDialog.getDialog().dismiss();
        }

    }
}
