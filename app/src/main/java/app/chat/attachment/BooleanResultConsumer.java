package app.chat.attachment;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Upload error handler: the error itself is not read, the resolver's message is redrawn.
 */
public final class BooleanResultConsumer implements Consumer<Throwable> {
    public BooleanResultConsumer(AttachmentResolver attachmentFileCopier, File sVar, String str, String str2) {
        this.parent = attachmentFileCopier;
    }

    @Override
    public void accept(Throwable obj) {
        AttachmentResolver resolver = this.parent;
        ChatPresenter.refreshMessage(resolver.presenter, resolver.message);
    }

    public final AttachmentResolver parent;
}
