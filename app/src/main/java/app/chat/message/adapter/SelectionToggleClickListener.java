/*
 * Toggles a message's metadata on tap. Only a SENT message has its holder views shown or hidden,
 * but the message's isMetadataShown flag is flipped for every status.
 */
package app.chat.message.adapter;

import android.view.View;

import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageStatus;

public final class SelectionToggleClickListener implements View.OnClickListener {
    public final Message message;
    public final MessageAdapter.MessageViewHolder holder;

    @Override
    public final void onClick(View view) {
        // For example, a SENT message with the flag false gets showMetaData, then the flag becomes
        // true, and the next tap hides it again.
        if (this.message.status == MessageStatus.SENT) {
            if (this.message.isMetadataShown) {
                this.holder.hideMetaData();
            } else {
                this.holder.showMetaData();
            }
        }

        // This runs after the view update and outside the status check, so the flag keeps
        // alternating even for messages whose views were not touched.
        this.message.isMetadataShown ^= true;
    }

    public SelectionToggleClickListener(Message message, MessageAdapter.MessageViewHolder holder) {
        this.message = message;
        this.holder = holder;
    }
}
