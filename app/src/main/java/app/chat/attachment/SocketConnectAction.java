/*
 * Keeps a single socket on the presenter: later invocations reuse it and only reconnect it when it
 * is not connected.
 */
package app.chat.attachment;

import android.util.Log;

import app.chat.constants.ChatConstants;
import app.message.kind.MessageType2;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs on a background thread from BasePresenter.onStart: creates the presenter's socket on
 * ChatConstants.chatSocketUrl (once), registers the presenter's listeners and connects it.
 * The chat token goes along as x-api-key, as on the chat REST calls.
 */
public final class SocketConnectAction extends Lambda implements Function0 {
    public final ChatPresenter presenter;

    public SocketConnectAction(ChatPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        Socket socket = this.presenter.socket;
        // Listeners are attached only when the socket is built, so repeated invocations do not
        // register them twice.
        if (socket == null) {
            try {
                IO.Options options = new IO.Options();
                // extraHeaders maps each header name to a list of values; here one x-api-key
                // value, ChatConstants.partnerName.
                options.extraHeaders = Collections.singletonMap("x-api-key",
                        Collections.singletonList(ChatConstants.partnerName));
                socket = IO.socket(ChatConstants.chatSocketUrl, options);
            } catch (URISyntaxException e) {
                Log.e("Socket", "Invalid chat socket url: " + ChatConstants.chatSocketUrl, e);
                return Unit.INSTANCE;
            }
            socket.on(Socket.EVENT_CONNECT, this.presenter.onConnect);
            socket.on(Socket.EVENT_DISCONNECT, this.presenter.onDisconnect);
            socket.on(MessageType2.MESSAGE_RECEIVED.value, this.presenter.onMessageReceived);
            // The attachment-uploaded event is routed to onMessageAcknowledged.
            socket.on(MessageType2.ON_ATTACHMENT_UPLOADED.value, this.presenter.onMessageAcknowledged);
            socket.on(MessageType2.ON_MESSAGE_DELETED.value, this.presenter.onMessageDeleted);
            this.presenter.socket = socket;
        }
        if (!socket.connected()) {
            socket.connect();
        }
        // This flag is set once connect has been requested, before EVENT_CONNECT arrives.
        this.presenter.isSocketOpen = true;
        return Unit.INSTANCE;
    }
}
