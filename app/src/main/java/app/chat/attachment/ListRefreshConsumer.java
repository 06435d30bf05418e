/*
 * On each emission, whose value is ignored, redraws the presenter's whole message list through
 * notifyDataSetChanged.
 */
package app.chat.attachment;

import androidx.recyclerview.widget.RecyclerView;

import com.valvolor.chat.model.message.Message;

public final class ListRefreshConsumer<T> implements io.reactivex.functions.Consumer {
    public final ChatPresenter controller;

    @Override
    public void accept(Object obj) {
        RecyclerView.Adapter adapter = this.controller.chatAdapter;
        // The adapter can be null, in which case nothing is redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ListRefreshConsumer(ChatPresenter chatFragment, Message message) {
        this.controller = chatFragment;
    }
}
