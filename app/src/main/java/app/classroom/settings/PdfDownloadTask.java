/*
 * Body of the download worker thread. It copies the response body into the Uri held by its
 * PdfDownloadRequestHandler, then posts the Boolean outcome to the UI thread with runOnUiThread,
 * because the result handler changes views.
 */
package app.classroom.settings;

import app.util.file.FileDownloader;

public final class PdfDownloadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PdfDownloadRequestHandler parent;
    public final okhttp3.ResponseBody document;

    @Override
    public Object invoke() {
        // The copy finishes before this returns, and true is treated as success downstream.
        boolean result = FileDownloader.FileDownloaderHelper.INSTANCE.copyStream(
                this.parent.settingsView.view.getContext(),
                this.parent.uri,
                this.document
        );

        this.parent.settingsView.view.getHostActivity().runOnUiThread(new PdfDownloadResultRunnable(this, result));
        return kotlin.Unit.INSTANCE;
    }

    public PdfDownloadTask(PdfDownloadRequestHandler parent, okhttp3.ResponseBody document) {
        super(0);
        this.parent = parent;
        this.document = document;
    }
}
