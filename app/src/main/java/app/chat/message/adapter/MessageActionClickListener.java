/*
 * Forwards a click to the adapter's onTapCallback with the message and holder captured at
 * construction, so each listener reports only the item it was built for.
 */
package app.chat.message.adapter;

import android.view.View;

import com.valvolor.chat.model.message.Message;

public final class MessageActionClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final Message message;
    public final MessageAdapter.MessageViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Anchors on imageView rather than bubbleContainer, unlike the text tap listeners.
        this.adapter.onTapCallback.invoke(this.message, this.holder.imageView);
    }

    /**
     * The message is stored without a null check, so unlike the long-click variant a null message
     * still reaches onTapCallback.
     */
    public MessageActionClickListener(MessageAdapter adapter, Message message, MessageAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }
}
