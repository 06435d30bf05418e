/*
 * Queued work that flips the adapter's loading flag and, when the list ends in a null placeholder
 * entry, removes that entry and redraws the whole list.
 */
package app.chat.message.adapter;

import com.valvolor.chat.model.message.Message;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RemoveLoadingRunnable implements Runnable {
    public final MessageAdapter adapter;

    // drops the trailing empty placeholder item, if there is one
    @Override
    public final void run() {
        // The flag flips before the check, so it changes even when no placeholder is found and
        // nothing is removed.
        this.adapter.showLoading ^= true;
        // The isEmpty guard must come first because CollectionsKt.last throws on an empty list.
        if (!this.adapter.messages.isEmpty() && CollectionsKt.last(this.adapter.messages) == null) {
            List<Message> messages = this.adapter.messages;
            messages.remove(CollectionsKt.getLastIndex(messages));
            // This is a full refresh, not a one-item removal notice.
            this.adapter.notifyDataSetChanged();
        }
    }

    public RemoveLoadingRunnable(MessageAdapter adapter) {
        this.adapter = adapter;
    }
}
