/*
 * Runnable that forwards a download's success flag to a new PdfDownloadResultHandler. The handler
 * is bound to the presenter, which is reached through the enclosing PdfDownloadAction and that
 * action's own enclosing action.
 */
package app.classroom.dashboard;

public final class PdfDownloadRunnable implements Runnable {
    public final boolean $success;
    public final PdfDownloadAction this$0;

    public PdfDownloadRunnable(PdfDownloadAction pdfDownloadAction, boolean success) {
        this.this$0 = pdfDownloadAction;
        this.$success = success;
    }

    @Override
    public final void run() {
        new PdfDownloadResultHandler(this.this$0.this$0.fragment).invoke(Boolean.valueOf(this.$success));
    }
}
