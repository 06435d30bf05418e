/*
 * Handles a tap on a message's attachment by passing the attachment URL to the static
 * MessageAdapter.openFile, together with the adapter that opens it.
 */
package app.chat.message.adapter;

import android.view.View;

import com.valvolor.chat.model.attachment.Attachment;
import com.valvolor.chat.model.message.Message;

public final class AttachmentClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final Message message;

    @Override
    public final void onClick(View view) {
        MessageAdapter adapter = this.adapter;
        Attachment attachment = this.message.attachment;
        // A message with no attachment sends null instead of a URL, so openFile gets called either
        // way.
        MessageAdapter.openFile(adapter, attachment != null ? attachment.url : null);
    }

    public AttachmentClickListener(MessageAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }
}
