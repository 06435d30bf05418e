/*
 * Two-argument callback that receives a success flag and the downloaded ResponseBody. On success
 * it starts a new thread that runs a PdfDownloadAction built from this action and the body; on
 * failure it does nothing.
 */
package app.classroom.dashboard;

import android.net.Uri;

import okhttp3.ResponseBody;

public final class PdfDownloadResultAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ClassroomListPresenter fragment;
    public final Uri uri;

    public PdfDownloadResultAction(ClassroomListPresenter classroomListPresenter, Uri uri) {
        super(2);
        this.fragment = classroomListPresenter;
        this.uri = uri;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ResponseBody document = (ResponseBody) obj2;
        // When the flag is false the body is neither saved nor read here, and no result message
        // follows from this path.
        if (booleanValue) {
            // Saves the document on a background thread.
            kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new PdfDownloadAction(this, document));
        }
        return kotlin.Unit.INSTANCE;
    }
}
