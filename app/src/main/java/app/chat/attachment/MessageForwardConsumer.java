package app.chat.attachment;

import com.valvolor.chat.model.message.Message;

/**
 * Hands a saved attachment message to ChatPresenter.onAttachmentSaved, together with the
 * resolver's senderId. Only the parent argument is kept.
 */
public final class MessageForwardConsumer<T> implements g0.c.s.b {
    public MessageForwardConsumer(AttachmentResolver.AttachmentFileCopier attachmentFileCopier, t.z.c.s sVar, String str, String str2) {
        this.parent = attachmentFileCopier;
    }

    @Override
    public void g(Object obj) {
        Message message = (Message) obj;
        ChatPresenter a = this.parent.resolver.presenter;
        t.z.c.i.b(message, "message");
        ChatPresenter.onAttachmentSaved(a, message, this.parent.resolver.senderId);
    }

    public final AttachmentResolver.AttachmentFileCopier parent;
}
