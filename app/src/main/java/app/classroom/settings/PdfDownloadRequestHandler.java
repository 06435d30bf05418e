/*
 * Two-argument callback for a PDF download that takes a ready flag and the response body. When the
 * flag is true, it starts a worker thread running PdfDownloadTask, which writes the body to the
 * stored Uri. When the flag is false, nothing happens and the body is left untouched.
 */
package app.classroom.settings;

import android.net.Uri;

public final class PdfDownloadRequestHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ClassroomSettingsPresenter settingsView;
    public final Uri uri;

    @Override
    public Object invoke(Object first, Object second) {
        boolean ready = (Boolean) first;
        okhttp3.ResponseBody document = (okhttp3.ResponseBody) second;
        if (ready) {
            // Saves the document on a background thread.
            kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new PdfDownloadTask(this, document));
        }
        return kotlin.Unit.INSTANCE;
    }

    public PdfDownloadRequestHandler(ClassroomSettingsPresenter settingsView, Uri uri) {
        super(2);
        this.settingsView = settingsView;
        this.uri = uri;
    }
}
