/*
 * Passes a long press on a message's text to the adapter's onTapCallback, with messageText as the
 * anchor, but only for messages that are SENT and for which isOwnOrUnsent returns true.
 */
package app.chat.message.adapter;

import android.view.View;

import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageStatus;

public final class SentMessageLongClickListener implements View.OnLongClickListener {
    public final MessageAdapter adapter;
    public final Message message;
    public final MessageAdapter.MessageViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        // Both conditions must hold. If either fails, nothing is called, yet the method still
        // returns true, so the long press is handled either way.
        if (this.message.status == MessageStatus.SENT && this.message.isOwnOrUnsent()) {
            this.adapter.onTapCallback.invoke(this.message, this.holder.messageText);
        }

        return true;
    }

    public SentMessageLongClickListener(MessageAdapter adapter, Message message, MessageAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }
}
