package app.classroom.dashboard;

import app.util.file.FileDownloader;
import j0.k0_2;

public final class PdfDownloadAction extends t.z.c.j implements t.z.b.a {
    public final k0_2 $document;
    public final PdfDownloadResultAction this$0;

    public PdfDownloadAction(PdfDownloadResultAction pdfDownloadResultAction, k0_2 document) {
        super(0);
        this.this$0 = pdfDownloadResultAction;
        this.$document = document;
    }

    @Override
    public Object o() {
        // Runs off the UI thread; the result goes back through runOnUiThread because the handler
        // changes views.
        boolean downloadFile = FileDownloader.instance.downloadFile(this.this$0.fragment.view.getActivity(), this.this$0.uri, this.$document);
        this.this$0.fragment.view.getActivity().runOnUiThread(new PdfDownloadRunnable(this, downloadFile));
        return t.s.a;
    }
}
