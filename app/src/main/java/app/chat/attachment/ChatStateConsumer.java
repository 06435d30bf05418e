/*
 * On each emission, whose value is ignored, swaps the presenter's chat state for a copy with an
 * empty message list and both booleans true, keeping null as null. It then posts a
 * RetryLoadRunnable on the main handler to run 100 ms later.
 */
package app.chat.attachment;

import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;

import java.util.ArrayList;

public final class ChatStateConsumer<T> implements io.reactivex.functions.Consumer {
    public final ChatPresenter controller;

    public ChatStateConsumer(ChatPresenter fragment) {
        this.controller = fragment;
    }

    @Override
    public void accept(Object obj) {
        androidx.lifecycle.MutableLiveData<ChatViewState> liveData = this.controller.viewModel.stateLiveData;
        ChatViewState state = liveData.getValue();
        liveData.setValue(state != null ? state.copy(true, new ArrayList<>(), true) : null);
        this.controller.mainHandler.postDelayed(new RetryLoadRunnable(this), 100L);
    }
}
