/*
 * Turns a long press on a message's image into a call to the adapter's onTapCallback, passing the
 * message and the holder's imageView as the anchor view.
 */
package app.chat.message.adapter;

import android.view.View;

import com.valvolor.chat.model.message.Message;

public final class MessageActionLongClickListener implements View.OnLongClickListener {
    public final MessageAdapter adapter;
    public final Message message;
    public final MessageAdapter.MessageViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        Message message = this.message;
        // A null message skips the callback, but the method still returns true, so the long press
        // counts as handled either way.
        if (message != null) {
            this.adapter.onTapCallback.invoke(message, this.holder.imageView);
        }

        return true;
    }

    public MessageActionLongClickListener(MessageAdapter adapter, Message message, MessageAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }
}
