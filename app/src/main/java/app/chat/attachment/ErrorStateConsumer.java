package app.chat.attachment;

import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;

/**
 * Failure handler that ignores the Throwable. Mask 6 sets only the first field to false and keeps
 * the list.
 */
public final class ErrorStateConsumer<T> implements g0.c.s.b {
    public ErrorStateConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void g(Object obj) {
        Throwable th = (Throwable) obj;
        d0.p.q<ChatViewState> qVar = this.viewModel.stateLiveData;
        ChatViewState d = qVar.d();
        qVar.j(d != null ? ChatViewState.copy$default(d, false, null, false, 6) : null);
    }

    public final ChatViewModel viewModel;
}
