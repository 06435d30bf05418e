/*
 * Retrofit callback that saves a downloaded response body to a chosen Uri for StudentActivity and
 * reports whether the save worked. A successful response is copied on a new background thread by
 * ShareAnswerTask, which then posts the outcome to the UI thread through
 * StudentActivityUpdateRunnable. An unsuccessful response or a network failure posts false right
 * away without copying.
 */
package app.classroom.actions;

import android.net.Uri;

import com.belriria.classroom.classrooms.StudentActivity;

import app.util.file.FileDownloader;

public final class StudentShareCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final StudentActivity activity;
    public final Uri uri;

    public StudentShareCallback(final String label, final StudentActivity activity, final Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onResponse(final retrofit2.Call<okhttp3.ResponseBody> d, final retrofit2.Response<okhttp3.ResponseBody> httpResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpResponse, "response");
        // Otherwise the outcome is reported as not saved.
        if (httpResponse.isSuccessful()) {
            // Starts a non-daemon thread at once with default priority, so the blocking copy stays
            // off the UI thread.
            kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new ShareAnswerTask(httpResponse));
        } else {
            this.activity.runOnUiThread(new StudentActivityUpdateRunnable(new ShareAnswerTask(httpResponse), false));
        }
    }

    @Override
    public void onFailure(final retrofit2.Call<okhttp3.ResponseBody> d, final Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(d, "call");
        // Failures are reported as not saved.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
        // The task gets a null response here. It is used only to reach the activity and is never
        // invoked, so the null is never read.
        this.activity.runOnUiThread(new StudentActivityUpdateRunnable(new ShareAnswerTask(null), false));
    }

    // Saves the response body to the uri in the background, then reports the outcome on the UI thread
    final class ShareAnswerTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * Lets StudentActivityUpdateRunnable reach the activity through the task.
         */
        final StudentShareCallback callback = StudentShareCallback.this;
        public final retrofit2.Response<okhttp3.ResponseBody> response;

        ShareAnswerTask(final retrofit2.Response<okhttp3.ResponseBody> response) {
            super(0);
            this.response = response;
        }

        @Override
        public Object invoke() {
            final FileDownloader.FileDownloaderHelper helper = FileDownloader.helper;
            final StudentActivity b = this.callback.activity;
            final Uri c = this.callback.uri;
            final okhttp3.ResponseBody responseBody = this.response.body();
            // Runs on the worker thread; copyStream's boolean result becomes the saved flag the UI
            // receives.
            final boolean saved = helper.copyStream(b, c, responseBody);
            // The outcome goes back through runOnUiThread because this code runs on the worker
            // thread.
            this.callback.activity.runOnUiThread(new StudentActivityUpdateRunnable(this, saved));
            return kotlin.Unit.INSTANCE;
        }
    }
}
