/*
 * Runs after the server answers a delete request. It finds the target message in the view model's
 * current message list and removes it from that same list object. It then republishes the state
 * with its loading and paging flags unchanged, and finally passes the message's id to the
 * callback. When there is no state, no list or no matching entry, nothing changes and the callback
 * is not called.
 */
package app.chat.attachment;

import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.response.DeleteResponse;

import java.util.Iterator;
import java.util.List;

public final class DeleteMessageConsumer<T> implements io.reactivex.functions.Consumer {
    public DeleteMessageConsumer(ChatViewModel chatViewModel, Message message, io.reactivex.functions.Consumer bVar) {
        this.viewModel = chatViewModel;
        this.message = message;
        this.callback = bVar;
    }

    @Override
    public void accept(Object obj) throws Exception {
        DeleteResponse deleteResponse = (DeleteResponse) obj;
        boolean z;
        ChatViewState d = this.viewModel.stateLiveData.getValue();
        List<Message> list = d != null ? d.messages : null;
        if (list != null) {
            // A message matches by server id, or by client id when both client ids are set
            Iterator<Message> it2 = list.iterator();
            Object found;
            while (true) {
                if (!it2.hasNext()) {
                    found = null;
                    break;
                }
                found = it2.next();
                Message message2 = (Message) found;
                // When the target's id is null, the first entry whose id is null (or a null entry)
                // matches here.
                if (kotlin.jvm.internal.Intrinsics.areEqual(message2 != null ? message2.id : null, this.message.id)) {
                    z = true;
                } else {
                    // A null entry or one without a client id can only match by server id, never
                    // by client id.
                    if ((message2 != null ? message2.clientId : null) == null) {
                        z = false;
                    } else {
                        String str = this.message.clientId;
                        z = str != null && kotlin.jvm.internal.Intrinsics.areEqual(message2.clientId, str);
                    }
                }
                if (z) {
                    break;
                }
            }
            Message message3 = (Message) found;
            if (message3 != null) {
                // list is the object held by the current state, so this removal changes it before
                // the new state is published.
                list.remove(message3);
                androidx.lifecycle.MutableLiveData<ChatViewState> qVar = this.viewModel.stateLiveData;
                ChatViewState d2 = qVar.getValue();
                qVar.setValue(d2 != null ? d2.copy(d2.isLoading, list, d2.hasMorePages) : null);
                // The local removal happens even for a null response; only the callback depends on
                // the response being present.
                if (deleteResponse != null) {
                    this.callback.accept(this.message.id);
                }
            }
        }
    }

    public final ChatViewModel viewModel;
    public final Message message;
    public final io.reactivex.functions.Consumer callback;
}
