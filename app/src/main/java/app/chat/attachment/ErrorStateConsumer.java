/*
 * Error handler used by the server delete request. It drops the throwable and republishes the
 * current chat state with loading false, keeping messages and paging flag, so the message stays in
 * the list. A null state is set back as null.
 */
package app.chat.attachment;

import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;

public final class ErrorStateConsumer<T> implements io.reactivex.functions.Consumer {
    public ErrorStateConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        androidx.lifecycle.MutableLiveData<ChatViewState> qVar = this.viewModel.stateLiveData;
        ChatViewState d = qVar.getValue();
        qVar.setValue(d != null ? d.copy(false, d.messages, d.hasMorePages) : null);
    }

    public final ChatViewModel viewModel;
}
