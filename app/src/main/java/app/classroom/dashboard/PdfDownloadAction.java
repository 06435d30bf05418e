/*
 * Background task that writes a downloaded response body to the URI held by the
 * PdfDownloadResultAction that started it. It then hands the boolean outcome to
 * PdfDownloadRunnable on the UI thread.
 */
package app.classroom.dashboard;

import app.util.file.FileDownloader;
import okhttp3.ResponseBody;

public final class PdfDownloadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The response body to save, handed to FileDownloader together with the parent action's uri.
     */
    public final ResponseBody $document;
    public final PdfDownloadResultAction this$0;

    public PdfDownloadAction(PdfDownloadResultAction pdfDownloadResultAction, ResponseBody document) {
        super(0);
        this.this$0 = pdfDownloadResultAction;
        this.$document = document;
    }

    @Override
    public Object invoke() {
        // Runs off the UI thread; the result goes back through runOnUiThread because the handler
        // changes views.
        boolean downloadFile = FileDownloader.instance.downloadFile(this.this$0.fragment.view.getActivity(), this.this$0.uri, this.$document);
        this.this$0.fragment.view.getActivity().runOnUiThread(new PdfDownloadRunnable(this, downloadFile));
        return kotlin.Unit.INSTANCE;
    }
}
