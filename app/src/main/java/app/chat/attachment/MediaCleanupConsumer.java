package app.chat.attachment;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.provider.MediaStore;

import com.valvolor.chat.model.message.Message;

import java.io.File;

public final class MediaCleanupConsumer<T> implements io.reactivex.functions.Consumer {
    public final SaveFileRunnable.SaveFileCallback parent;
    public final String filePath;

    @Override
    public void accept(Object object) {
        Message message = (Message) object;
        Context context = this.parent.owner.activity;
        String filePath = this.filePath;
        String[] projection = new String[]{"_id", "_data", "bucket_display_name", "datetaken", "mime_type"};
        // Sorted newest first, so the first row is the latest image.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
        if (cursor != null) {
            // Deletes the given file, or the newest image when no path is given.
            try {
                // The newest row is read only when no path is given; on an empty result getString
                // then throws CursorIndexOutOfBoundsException, which is caught, and nothing is deleted.
                cursor.moveToFirst();
                File file = new File(filePath == null ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
            catch (CursorIndexOutOfBoundsException ignored) {}
            finally {
                cursor.close();
            }
        }
        // Runs whether or not a file was deleted; the old clientId lets the saved message replace
        // the pending one.
        ChatPresenter.onAttachmentSaved(this.parent.owner.presenter, message, this.parent.owner.message.clientId);
    }

    public MediaCleanupConsumer(SaveFileRunnable.SaveFileCallback callback, String string, String string2) {
        this.parent = callback;
        this.filePath = string2;
    }
}
