/*
 * On each emission, whose value is ignored, asks the presenter to refresh the message of the
 * SaveFileRunnable that owns the callback given to the constructor.
 */
package app.chat.attachment;

public final class UploadResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final SaveFileRunnable.SaveFileCallback parent;

    @Override
    public void accept(Object obj) {
        SaveFileRunnable task = this.parent.owner;
        ChatPresenter.refreshMessage(task.presenter, task.message);
    }

    public UploadResultConsumer(SaveFileRunnable.SaveFileCallback callback, String string, String string2) {
        this.parent = callback;
    }

}
