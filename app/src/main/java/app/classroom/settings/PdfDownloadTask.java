package app.classroom.settings;

import app.util.file.FileDownloader;

/**
 * Saves the document to the parent's uri, then reports the result on the UI thread.
 */
public final class PdfDownloadTask extends t.z.c.Lambda implements t.z.b.Function0 {
    public final PdfDownloadRequestHandler parent;
    public final j0.k0_2 document;

    @Override
    public Object invoke() {
        boolean result = FileDownloader.INSTANCE.download(
                this.parent.settingsView.view.getContext(),
                this.parent.uri,
                this.document
        );

        // The result handler changes views, so it is posted to the UI thread rather than run on
        // this background thread.
        this.parent.settingsView.view.getContext().runOnUiThread(new PdfDownloadResultRunnable(this, result));
        return t.Unit.INSTANCE;
    }

    public PdfDownloadTask(PdfDownloadRequestHandler parent, j0.k0_2 document) {
        super(0);
        this.parent = parent;
        this.document = document;
    }
}
