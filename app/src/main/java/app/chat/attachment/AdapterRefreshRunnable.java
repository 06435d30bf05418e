package app.chat.attachment;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterRefreshRunnable implements Runnable {
    public final ChatPresenter controller;

    @Override
    public final void run() {
        // Does nothing until the chat adapter has been set.
        RecyclerView.e_2 adapter = this.controller.chatAdapter;
        if (adapter != null) {
            adapter.a_5.b();
        }
    }

    public AdapterRefreshRunnable(ChatPresenter chatFragment) {
        this.controller = chatFragment;
    }
}
