package app.chat.message.adapter;

import androidx.recyclerview.widget.RecyclerView;

import t.z.c.r;

public final class InsertMessageRunnable implements Runnable {
    public final MessageAdapter adapter;
    public final r indexRef;

    // inserts an empty placeholder item at the index and notifies the adapter
    @Override
    public final void run() {
        // The index is read from indexRef when run executes, so it must be within 0..size or add
        // throws.
        this.adapter.messages.add(this.indexRef.o, null);
        RecyclerView.Adapter adapter = this.adapter;
        int index = this.indexRef.o;
        adapter.a_5.d(index, 1);
        // This flip is undone by RemoveLoadingRunnable; running either twice inverts the flag.
        this.adapter.showLoading ^= true;
    }

    public InsertMessageRunnable(MessageAdapter adapter, r indexRef) {
        this.adapter = adapter;
        this.indexRef = indexRef;
    }
}
