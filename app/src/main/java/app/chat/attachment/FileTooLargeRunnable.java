package app.chat.attachment;

import app.chat.view.ActivityProvider;
import app.listener.OnCompleteListener;

import com.valvolor.chat.demo.chat.fragment.view.ChatFragment;
import com.valvolor.chat.model.message.MessageStatus;
import com.valvolor.chat.model.message.Message;

/**
 * An attachment over the limits (10,000,000 bytes, 6000 px) is not uploaded: a listed copy is
 * marked FAILED and the screen's file error listener is told.
 */
public final class FileTooLargeRunnable implements Runnable {
    public final ChatPresenter presenter;
    public final Message message;

    public FileTooLargeRunnable(ChatPresenter presenter, Message message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void run() {
        this.message.status = MessageStatus.FAILED;
        new ListRefreshRunnable(this.presenter).run();
        ActivityProvider view = this.presenter.view;
        OnCompleteListener listener = view instanceof ChatFragment ? ((ChatFragment) view).fileErrorListener : null;
        if (listener != null) {
            listener.onComplete();
        }
    }
}
