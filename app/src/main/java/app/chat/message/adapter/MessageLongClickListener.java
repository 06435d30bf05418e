/*
 * Forwards a long press on a message to the adapter's onTapCallback, using the holder's
 * bubbleContainer as the anchor view and always reporting the event as handled.
 */
package app.chat.message.adapter;

import android.view.View;

import com.valvolor.chat.model.message.Message;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageAdapter adapter;
    public final Message message;
    public final MessageAdapter.MessageViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        // Unlike the image variant, the message is not null-checked here, so the callback may
        // receive null.
        this.adapter.onTapCallback.invoke(this.message, this.holder.bubbleContainer);
        return true;
    }

    public MessageLongClickListener(MessageAdapter adapter, Message message, MessageAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }
}
