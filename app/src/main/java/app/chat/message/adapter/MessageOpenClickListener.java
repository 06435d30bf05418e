/*
 * Opens a message's image on tap by handing the adapter and the message to the static
 * MessageAdapter.openImage.
 */
package app.chat.message.adapter;

import android.view.View;

import com.valvolor.chat.model.message.Message;

public final class MessageOpenClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final Message message;

    public MessageOpenClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        MessageAdapter.openImage(this.adapter, this.message);
    }
}
