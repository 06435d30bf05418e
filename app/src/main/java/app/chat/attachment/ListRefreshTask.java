/*
 * When run, redraws the presenter's whole message list through notifyDataSetChanged on its chat
 * adapter.
 */
package app.chat.attachment;

import androidx.recyclerview.widget.RecyclerView;

import com.valvolor.chat.model.message.Message;

public final class ListRefreshTask implements Runnable {
    public final ChatPresenter controller;

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = this.controller.chatAdapter;
        // A null adapter means nothing is redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ListRefreshTask(ChatPresenter chatFragment, Message message) {
        this.controller = chatFragment;
    }
}
