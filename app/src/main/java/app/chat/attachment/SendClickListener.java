package app.chat.attachment;

import android.view.View;

import app.chat.constants.ChatConstants;
import app.message.kind.MessageType2;

import com.squareup.moshi.JsonAdapter;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageStatus;
import com.valvolor.chat.model.message.MessageType;

import io.socket.client.Socket;

import java.util.UUID;

/**
 * Send button: puts a local copy of the typed text in front of the list (CREATED, dimmed),
 * clears the input and emits it as newMessage; the ack (or its timeout) is handled by
 * MessageAckCallback.
 */
public final class SendClickListener implements View.OnClickListener {
    public final ChatPresenter presenter;

    public SendClickListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        String text = this.presenter.view.getInputText();
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        Message message = new Message(null, null, UUID.randomUUID().toString(), ChatConstants.userName,
                null, true, null, MessageStatus.CREATED, text, MessageType.Text, null, null);
        this.presenter.viewModel.prependMessage(message);
        ChatPresenter.scrollToLatest(this.presenter, message);
        this.presenter.view.clearInput();

        Socket socket = this.presenter.socket;
        JsonAdapter<Message> adapter = this.presenter.messageAdapter;
        MessageAckCallback ack = new MessageAckCallback(this.presenter, message);
        if (socket != null && adapter != null) {
            socket.emit(MessageType2.NEW_MESSAGE.value, adapter.toJson(message), ack);
        }
    }
}
