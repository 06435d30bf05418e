/*
 * A Function0 that turns a message's attachment URI into a JPEG file in the cache and passes the
 * message to ChatPresenter.saveFile. Each exit returns Unit, and an early exit leaves the message
 * unchanged.
 */
package app.chat.attachment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.valvolor.chat.model.attachment.Attachment;
import com.valvolor.chat.model.message.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Background step for a camera image: decodes the captured picture, turns it upright from its
 * EXIF orientation, writes it as JPEG into the cache and hands the message (with that path) to
 * ChatPresenter.saveFile for the upload.
 */
public final class BitmapLoader extends Lambda implements Function0 {
    public final AppCompatActivity activity;
    public final ChatPresenter presenter;
    public final Message message;

    public BitmapLoader(AppCompatActivity activity, ChatPresenter presenter, Message message) {
        super(0);
        this.activity = activity;
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public Object invoke() {
        Attachment attachment = this.message.attachment;
        String url = attachment != null ? attachment.url : null;
        // A message with no attachment, or no url on it, ends here without any work.
        if (url == null) {
            return Unit.INSTANCE;
        }
        Uri uri = Uri.parse(url);
        try {
            Bitmap bitmap;
            // try-with-resources closes the stream even if decoding throws; a URI that cannot be
            // opened throws an IOException, which the catch below handles.
            try (InputStream input = this.activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(input);
            }
            // decodeStream yields null for data it cannot decode, in which case nothing is written
            // and saveFile is not called.
            if (bitmap == null) {
                return Unit.INSTANCE;
            }
            bitmap = ChatPresenter.fixOrientation(this.presenter, this.activity, bitmap, uri);
            // The name depends only on clientId, so a second write for the same clientId replaces
            // the earlier file.
            File file = new File(this.activity.getCacheDir(), "camera_" + this.message.clientId + ".jpg");
            try (FileOutputStream output = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
            }
            // The path is set before saveFile so the message handed over already carries it.
            this.message.pathToSaveImageLocally = file.getAbsolutePath();
            this.presenter.saveFile(this.message);
        } catch (IOException e) {
            Log.e("CHAT", "Camera image could not be read", e);
        }
        return Unit.INSTANCE;
    }
}
