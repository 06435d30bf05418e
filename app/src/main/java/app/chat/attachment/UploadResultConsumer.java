package app.chat.attachment;

public final class UploadResultConsumer<T> implements g0.c.s.b {
    public final SaveFileCallback parent;

    @Override
    public void g(Object obj) {
        // The upload result is ignored; the task's original message is redrawn.
        AttachmentSaveTask task = this.parent.owner;
        ChatFragment2.refreshMessage(task.controller, task.message);
    }

    public UploadResultConsumer(SaveFileCallback callback, String string, String string2) {
        this.parent = callback;
    }

}
