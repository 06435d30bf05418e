/*
 * Carries a copy result from the worker thread to the UI thread, where run passes it to a new
 * PdfDownloadResultHandler for the task's presenter.
 */
package app.classroom.settings;

public final class PdfDownloadResultRunnable implements Runnable {
    public final PdfDownloadTask task;
    public final boolean result;

    @Override
    public final void run() {
        ClassroomSettingsPresenter settingsView = this.task.parent.settingsView;
        new PdfDownloadResultHandler(settingsView).invoke(this.result);
    }

    public PdfDownloadResultRunnable(PdfDownloadTask task, boolean result) {
        this.task = task;
        this.result = result;
    }
}
