package app.chat.attachment;

import android.util.Log;

/**
 * Upload error handler: logs the failure with the sender id used and hands the error to onError.
 */
public final class UploadErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public UploadErrorConsumer(io.reactivex.functions.Consumer onError, String senderId) {
        this.onError = onError;
        this.senderId = senderId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("CHAT", "Attachment upload failed (sender: " + senderId + ")", throwable);
        if (onError != null) {
            onError.accept(throwable);
        }
    }

    public final io.reactivex.functions.Consumer onError;
    public final String senderId;
}
