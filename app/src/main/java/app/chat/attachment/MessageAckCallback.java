package app.chat.attachment;

import android.util.Log;

import app.chat.timeout.TimedCallback;

import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageAcknowledgement;

import java.io.IOException;
import java.util.Timer;

/**
 * Ack of a sent text message. The server's {clientId, message} marks the local copy SENT
 * (PostMessageFunction); no ack within the timeout ("No Ack") marks it FAILED
 * (MessageSendRunnable).
 */
public final class MessageAckCallback extends TimedCallback {
    /**
     * How long the server has to acknowledge a message.
     */
    public static final long ACK_TIMEOUT_MILLIS = 10000L;

    public final ChatPresenter presenter;
    public final Message message;

    public MessageAckCallback(ChatPresenter presenter, Message message) {
        super(ACK_TIMEOUT_MILLIS);
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void call(Object... args) {
        Object first = args.length > 0 ? args[0] : null;
        if (first instanceof Object[]) {
            // TimeoutTask's payload: the server did not answer in time.
            Log.d("CHAT", "Message not acknowledged: " + message.clientId);
            this.presenter.mainHandler.post(new MessageSendRunnable(this.presenter, this.message));
            return;
        }
        synchronized (this) {
            if (timedOut) {
                // Answered after the timeout: the copy is already shown as failed.
                return;
            }
            timedOut = true;
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        MessageAcknowledgement acknowledgement = null;
        if (first != null && this.presenter.messageAckAdapter != null) {
            try {
                acknowledgement = this.presenter.messageAckAdapter.fromJson(first.toString());
            } catch (IOException malformed) {
                acknowledgement = null;
            }
        }
        if (acknowledgement != null && acknowledgement.clientId != null && acknowledgement.message != null) {
            new PostMessageFunction(this.presenter).invoke(acknowledgement.clientId, acknowledgement.message);
        } else {
            this.presenter.mainHandler.post(new MessageSendRunnable(this.presenter, this.message));
        }
    }
}
