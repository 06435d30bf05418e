package app.chat.attachment;

import app.eventbus.EventBus;
import app.event.AppEvents;
import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;

/**
 * Failure handler for fetching older messages. It always clears the first state flag, and it also
 * broadcasts AppEvents when the error body mentions TOO_MANY_MESSAGES.
 */
public final class ErrorHandlerConsumer<T> implements g0.c.s.b {
    public ErrorHandlerConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void g(Object obj) {
        Throwable th = (Throwable) obj;
        d0.p.q<ChatViewState> qVar;
        try {
            m0.c0_2 response;
            j0.k0_2 k0Var;
            String m;
            // The error body is read only for an m0.j error that carries a response and a body.
            // Otherwise the text is treated as empty.
            if (th instanceof m0.j && (response = ((m0.j) th).o) != null && (k0Var = response.c) != null) {
                m = k0Var.m();
            } else {
                m = null;
            }
            if (t.e0.j.c(m == null ? "" : m, "TOO_MANY_MESSAGES", false, 2)) {
                EventBus rxBus = EventBus.INSTANCE;
                EventBus.publish(new AppEvents());
            }
        } catch (Exception unused) {
            qVar = this.viewModel.stateLiveData;
            ChatViewState d = qVar.d();
            qVar.j(d != null ? ChatViewState.copy$default(d, false, null, false, 6) : null);
        }
        qVar = this.viewModel.stateLiveData;
        ChatViewState d = qVar.d();
        qVar.j(d != null ? ChatViewState.copy$default(d, false, null, false, 6) : null);
    }

    public final ChatViewModel viewModel;
}
