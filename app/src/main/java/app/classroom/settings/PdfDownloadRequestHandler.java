package app.classroom.settings;

import android.net.Uri;

/**
 * Takes a readiness flag and the document. When the flag is false, nothing is saved and no result
 * is reported.
 */
public final class PdfDownloadRequestHandler extends t.z.c.Lambda implements t.z.b.Function2 {
    public final ClassroomScreen settingsView;
    public final Uri uri;

    @Override
    public Object invoke(Object first, Object second) {
        boolean ready = (Boolean) first;
        j0.k0_2 document = (j0.k0_2) second;
        if (ready) {
            // Saves the document on a background thread.
            g0.c.t.j.c.I3(false, false, null, null, 0, new PdfDownloadTask(this, document), 31);
        }
        return t.Unit.INSTANCE;
    }

    public PdfDownloadRequestHandler(ClassroomScreen settingsView, Uri uri) {
        super(2);
        this.settingsView = settingsView;
        this.uri = uri;
    }
}
