/*
 * Queued work that inserts one null entry into the adapter's message list, tells the RecyclerView
 * about that insertion and flips the adapter's loading flag.
 */
package app.chat.message.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;

public final class InsertMessageRunnable implements Runnable {
    public final MessageAdapter adapter;
    /**
     * The index is read from the shared IntRef inside run(), not at construction, so any change
     * made to element before the runnable executes moves the insertion point.
     */
    public final Ref.IntRef indexRef;

    // inserts an empty placeholder item at the index and notifies the adapter
    @Override
    public final void run() {
        this.adapter.messages.add(this.indexRef.element, null);
        RecyclerView.Adapter adapter = this.adapter;
        int index = this.indexRef.element;
        adapter.notifyItemRangeInserted(index, 1);
        // This toggles rather than sets the flag, so it stays correct only if each insert is
        // paired with exactly one later toggle, such as RemoveLoadingRunnable.
        this.adapter.showLoading ^= true;
    }

    public InsertMessageRunnable(MessageAdapter adapter, Ref.IntRef indexRef) {
        this.adapter = adapter;
        this.indexRef = indexRef;
    }
}
