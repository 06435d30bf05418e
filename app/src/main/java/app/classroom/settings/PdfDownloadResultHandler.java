/*
 * Updates the download dialogs once a PDF copy finishes, taking the copy's success flag. On
 * success, the progress dialog swaps its progress display for the done message and the download
 * dialog's positive button is enabled. On failure, only the progress dialog changes, showing the
 * failure message. A null dialog is skipped.
 */
package app.classroom.settings;

import app.ui.dialog.BaseDialog;
import app.view.progress.ProgressBarView;
import com.belriria.classroom.R;

public final class PdfDownloadResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClassroomSettingsPresenter settingsView;

    @Override
    public Object invoke(Object value) {
        // Runs on the UI thread because it changes views, and PdfDownloadResultRunnable is what
        // posts it there.
        if ((Boolean) value) {
            ClassroomSettingsPresenter screen = this.settingsView;
            ProgressBarView progressDialog = screen.progressDialog;
            if (progressDialog != null) {
                String message = screen.view.getContext().getResources().getString(R.string.pdf_download_done);
                progressDialog.showMessageHidingProgress(message);
            }
            BaseDialog downloadDialog = this.settingsView.downloadDialog;
            if (downloadDialog != null) {
                downloadDialog.setPositiveButtonState(true);
            }
        } else {
            ClassroomSettingsPresenter screen = this.settingsView;
            ProgressBarView progressDialog = screen.progressDialog;
            if (progressDialog != null) {
                String message = screen.view.getContext().getResources()
                        .getString(R.string.pdf_download_not_success);
                progressDialog.showMessageHidingProgress(message);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public PdfDownloadResultHandler(ClassroomSettingsPresenter settingsView) {
        super(1);
        this.settingsView = settingsView;
    }
}
