/*
 * Success handler for an attachment upload. It passes the returned message and the resolver's
 * senderId to ChatPresenter.onAttachmentSaved; the constructor keeps only the resolver and does
 * not store the file or the two strings.
 */
package app.chat.attachment;

import com.valvolor.chat.model.message.Message;

import io.reactivex.functions.Consumer;

import java.io.File;

public final class MessageForwardConsumer implements Consumer<Message> {
    public MessageForwardConsumer(AttachmentResolver attachmentFileCopier, File sVar, String str, String str2) {
        this.parent = attachmentFileCopier;
    }

    @Override
    public void accept(Message message) {
        ChatPresenter a = this.parent.presenter;
        // A null message throws here, before onAttachmentSaved is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "message");
        ChatPresenter.onAttachmentSaved(a, message, this.parent.senderId);
    }

    public final AttachmentResolver parent;
}
