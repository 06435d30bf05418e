/*
 * Redraws the whole chat list when run; DeleteMessageRunnable calls it directly after removing a
 * message.
 */
package app.chat.attachment;

import androidx.recyclerview.widget.RecyclerView;

public final class ListRefreshRunnable implements Runnable {
    /**
     * The adapter is looked up on this presenter at each run, so one set later is still used.
     */
    public final ChatPresenter controller;

    @Override
    public final void run() {
        // Does nothing until the chat adapter has been set.
        RecyclerView.Adapter adapter = this.controller.chatAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ListRefreshRunnable(ChatPresenter chatFragment) {
        this.controller = chatFragment;
    }
}
