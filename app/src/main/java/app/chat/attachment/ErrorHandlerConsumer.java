package app.chat.attachment;

import app.rxbus.RxBus;
import app.event.AppEvents;
import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;

/**
 * Failure handler for fetching older messages. It always clears the first state flag, and it also
 * broadcasts AppEvents when the error body mentions TOO_MANY_MESSAGES.
 */
public final class ErrorHandlerConsumer<T> implements io.reactivex.functions.Consumer {
    public ErrorHandlerConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        androidx.lifecycle.MutableLiveData<ChatViewState> qVar;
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
                RxBus rxBus = RxBus.INSTANCE;
                RxBus.post(new AppEvents());
            }
        } catch (Exception unused) {
            qVar = this.viewModel.stateLiveData;
            ChatViewState d = qVar.getValue();
            qVar.setValue(d != null ? d.copy(false, d.messages, d.hasMorePages) : null);
        }
        qVar = this.viewModel.stateLiveData;
        ChatViewState d = qVar.getValue();
        qVar.setValue(d != null ? d.copy(false, d.messages, d.hasMorePages) : null);
    }

    public final ChatViewModel viewModel;
}
