/*
 * Uploads the file saved at a message's local path and puts the message at the top of the chat
 * list. run hands the session id and the message's local save path, as a pair, to
 * ChatUtils.safeLet along with a SaveFileCallback. The callback's upload turns that path into a
 * File, checks that it exists and how large it is, then starts the upload through the view model
 * before showing the message. Files over the size limit are reported through notifyFileTooLarge
 * instead, and a missing file changes nothing.
 */
package app.chat.attachment;

import android.net.Uri;

import com.valvolor.chat.model.attachment.Attachment;
import com.valvolor.chat.model.message.Message;

import java.io.File;

import app.chat.constants.ChatConstants;
import app.chat.permission.contract.ChatScreenView;
import com.valvolor.chat.util.ChatUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SaveFileRunnable implements Runnable {
    final class SaveFileCallback extends Lambda implements Function2 {
        public final SaveFileRunnable owner = SaveFileRunnable.this;

        public SaveFileCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Takes the pair's two values in order, the session id first and the local path
            // second, casting both to String.
            return upload((String) obj, (String) obj2);
        }

        public final Unit upload(String senderId, String pathToSaveLocally) {
            String path;

            Uri uri = Uri.parse(pathToSaveLocally);

            path = uri.getPath();
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    // Files larger than 10,000,000 bytes are not uploaded
                    if (file.length() <= 10000000) {
                        presenter.viewModel.uploadImage(ChatConstants.userName, senderId, file,
                                new MediaCleanupConsumer<>(this, senderId, pathToSaveLocally),
                                new UploadResultConsumer<>(this, senderId, pathToSaveLocally));
                        Attachment attachment = message.attachment;
                        if (attachment != null)
                            attachment.url = pathToSaveLocally;
                        // The message is shown only after the upload has been started, with its
                        // attachment url already set to the local path; it is then scrolled to and
                        // item 0 is selected with false.
                        presenter.viewModel.prependMessage(message);
                        ChatPresenter.scrollToLatest(presenter, message);
                        ChatScreenView chatFragment = presenter.view;
                        chatFragment.setItemSelected(0, false);
                    } else {
                        ChatPresenter.notifyFileTooLarge(presenter, message);
                    }
                }
                return Unit.INSTANCE;
            }
            return null;
        }
    }

    @Override
    public final void run() {
        String userId = ChatConstants.sessionId;
        String filePath = message.pathToSaveImageLocally;
        ChatUtils.safeLet(new Pair<>(userId, filePath), new SaveFileCallback());
    }

    public final androidx.appcompat.app.AppCompatActivity activity;

    public final ChatPresenter presenter;

    public final Message message;

    public SaveFileRunnable(androidx.appcompat.app.AppCompatActivity activity, ChatPresenter presenter, Message message) {
        this.activity = activity;
        this.presenter = presenter;
        this.message = message;
    }
}
