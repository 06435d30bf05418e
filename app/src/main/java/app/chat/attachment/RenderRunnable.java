package app.chat.attachment;

import app.chat.message.adapter.MessageAdapter;

import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;

/**
 * Rest of ChatPresenter.render, run once the list is laid out: the adapter shows the state's
 * message list.
 */
public final class RenderRunnable implements Runnable {
    public final ChatPresenter presenter;
    public final ChatViewState state;

    public RenderRunnable(ChatPresenter presenter, ChatViewState state) {
        this.presenter = presenter;
        this.state = state;
    }

    @Override
    public final void run() {
        MessageAdapter adapter = this.presenter.chatAdapter;
        if (adapter != null) {
            // A reset state (reload) brings a new list; the adapter follows it.
            adapter.messages = this.state.messages;
            adapter.notifyDataSetChanged();
        }
    }
}
