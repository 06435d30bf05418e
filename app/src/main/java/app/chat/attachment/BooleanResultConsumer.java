package app.chat.attachment;

/**
 * The emitted Boolean is never read, so true and false both refresh the resolver's message.
 */
public final class BooleanResultConsumer<T> implements g0.c.s.b {
    public BooleanResultConsumer(AttachmentResolver.AttachmentFileCopier attachmentFileCopier, t.z.c.s sVar, String str, String str2) {
        this.parent = attachmentFileCopier;
    }

    @Override
    public void g(Object obj) {
        Boolean bool = (Boolean) obj;
        AttachmentResolver resolver = this.parent.resolver;
        ChatPresenter.refreshMessage(resolver.presenter, resolver.message);
    }

    public final AttachmentResolver.AttachmentFileCopier parent;
}
