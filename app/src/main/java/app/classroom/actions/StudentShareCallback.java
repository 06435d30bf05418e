package app.classroom.actions;

import android.net.Uri;

import com.belriria.classroom.classrooms.StudentActivity;

import app.util.file.FileDownloader;

/**
 * Download callback that writes the response body to uri when httpResponse.a() is true.
 */
public final class StudentShareCallback implements m0.f<j0.k0_2> {
    public final StudentActivity activity;
    public final Uri uri;

    public StudentShareCallback(final String label, final StudentActivity activity, final Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void a(final m0.d<j0.k0_2> d, final m0.c0_2<j0.k0_2> httpResponse) {
        t.z.c.i.f(d, "call");
        t.z.c.i.f(httpResponse, "response");
        // Otherwise the response is dropped without any message to the user.
        if (httpResponse.a()) {
            g0.c.t.j.c.I3(false, false, null, null, 0, new ShareAnswerTask(httpResponse), 31);
        }
    }

    @Override
    public void b(final m0.d<j0.k0_2> d, final Throwable throwable) {
        t.z.c.i.f(d, "call");
        // Failures are ignored beyond the argument checks.
        t.z.c.i.f(throwable, "t");
    }

    // Saves the response body to the uri in the background, then reports the outcome on the UI thread
    final class ShareAnswerTask extends t.z.c.j implements t.z.b.a {
        final StudentShareCallback callback = StudentShareCallback.this;
        public final m0.c0_2<j0.k0_2> response;

        ShareAnswerTask(final m0.c0_2<j0.k0_2> response) {
            super(0);
            this.response = response;
        }

        @Override
        public Object o() {
            final FileDownloader.FileDownloaderHelper helper = FileDownloader.helper;
            final StudentActivity b = this.callback.activity;
            final Uri c = this.callback.uri;
            final j0.k0_2 responseBody = (j0.k0_2)this.response.b;
            // The saved flag from copyStream is passed on unchanged.
            final boolean saved = helper.copyStream(b, c, responseBody);
            // The activity's dismiss callback always runs on the UI thread, not on this task's
            // thread.
            this.callback.activity.runOnUiThread(new StudentActivityUpdateRunnable(this, saved));
            return t.s.a;
        }
    }
}
