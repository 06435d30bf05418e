package app.chat.attachment;

import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;

import java.util.ArrayList;

public final class ChatStateConsumer<T> implements g0.c.s.b {
    public final ChatFragment2 controller;

    public ChatStateConsumer(ChatFragment2 fragment) {
        this.controller = fragment;
    }

    @Override
    public void g(Object obj) {
        d0.p.q<ChatViewState> liveData = this.controller.viewModel.stateLiveData;
        ChatViewState state = liveData.d();
        // A null current state is written back as null.
        liveData.j(state != null ? state.copyWith(true, new ArrayList<>(), true) : null);
        // The reload waits 100 ms after the state reset.
        this.controller.mainHandler.postDelayed(new RetryLoadRunnable(this), 100L);
    }
}
