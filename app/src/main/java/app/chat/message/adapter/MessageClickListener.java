/*
 * Reports a tap to the adapter's onTapCallback with the message and holder fixed at construction,
 * so each listener instance serves one bound item.
 */
package app.chat.message.adapter;

import android.view.View;

import com.valvolor.chat.model.message.Message;

public final class MessageClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final Message message;
    public final MessageAdapter.MessageViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Reports the message anchored on bubbleContainer; the clicked view argument is not used.
        this.adapter.onTapCallback.invoke(this.message, this.holder.bubbleContainer);
    }

    /**
     * No argument is checked here; a null holder fails only later, when onClick reads
     * bubbleContainer.
     */
    public MessageClickListener(MessageAdapter adapter, Message message, MessageAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }
}
