/*
 * Error handler for the timestamp request started by FetchMessagesFunction. If the error is a
 * Retrofit HttpException whose error body contains TOO_MANY_MESSAGES, it publishes an AppEvents on
 * the event bus. In every case it republishes the chat state with loading set to false.
 */
package app.chat.attachment;

import app.eventbus.EventBus;
import app.event.AppEvents;
import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;

public final class ErrorHandlerConsumer<T> implements io.reactivex.functions.Consumer {
    public ErrorHandlerConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        androidx.lifecycle.MutableLiveData<ChatViewState> qVar;
        try {
            retrofit2.Response<?> response;
            okhttp3.ResponseBody k0Var;
            String m;
            if (th instanceof retrofit2.HttpException && (response = ((retrofit2.HttpException) th).response()) != null && (k0Var = response.errorBody()) != null) {
                // Reading the body can throw; the catch then clears loading, and the update after
                // the try block runs again.
                m = k0Var.string();
            } else {
                m = null;
            }
            // A missing body counts as empty text, so the check is false; the match is
            // case-sensitive because ignoreCase is false.
            if (kotlin.text.StringsKt.contains(m == null ? "" : m, "TOO_MANY_MESSAGES", false)) {
                EventBus rxBus = EventBus.INSTANCE;
                EventBus.publish(new AppEvents());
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
