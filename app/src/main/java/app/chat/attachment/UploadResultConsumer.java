package app.chat.attachment;

public final class UploadResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final SaveFileCallback parent;

    @Override
    public void accept(Object obj) {
        // The upload result is ignored; the task's original message is redrawn.
        AttachmentSaveTask task = this.parent.owner;
        ChatPresenter.refreshMessage(task.controller, task.message);
    }

    public UploadResultConsumer(SaveFileCallback callback, String string, String string2) {
        this.parent = callback;
    }

}
