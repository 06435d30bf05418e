/*
 * Runs on the main handler after a send succeeds. It finds the locally created message by client
 * id in the current chat state, copies the server's id, sender and creation time onto it, and
 * marks it SENT. It then republishes the state with its flags unchanged, tells the adapter to
 * redraw, and calls the presenter's hideDuplicateAvatar.
 */
package app.chat.attachment;

import app.chat.message.adapter.MessageAdapter;
import app.chat.presenter.StateViewModel;
import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SentStatusRunnable implements Runnable {
    public SentStatusRunnable(PostMessageFunction sendFunction, String str, Message message) {
        this.sendFunction = sendFunction;
        this.clientId = str;
        this.message = message;
    }

    @Override
    public final void run() {
        StateViewModel h = this.sendFunction.fragment.viewModel;
        String str = this.clientId;
        Message message = this.message;
        if (h == null) {
            // A null view model throws NullPointerException before anything is changed.
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "messageClientId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        androidx.lifecycle.MutableLiveData<ChatViewState> qVar = h.stateLiveData;
        ChatViewState d = qVar.getValue();
        List<Message> list = d != null ? d.messages : null;
        if (list != null) {
            // Find the locally created message by its client id and mark it as sent
            Iterator<Message> it2 = list.iterator();
            Object obj;
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it2.next();
                Message message2 = (Message) obj;
                // Only the first match is updated; entries with a null client id never match,
                // since str was checked non-null above.
                if (kotlin.jvm.internal.Intrinsics.areEqual(message2 != null ? message2.clientId : null, str)) {
                    break;
                }
            }
            Message message3 = (Message) obj;
            if (message3 != null) {
                // The entry is updated in place, so the list keeps the same object and order.
                message3.id = message.id;
                message3.sender = message.sender;
                message3.status = MessageStatus.SENT;
                message3.createdAt = message.createdAt;
            }
        }
        ChatViewState d2 = qVar.getValue();
        // If there was no state list, an empty list is published instead.
        if (list == null) {
            list = new ArrayList<>();
        }
        qVar.setValue(d2 != null ? d2.copy(d2.isLoading, list, d2.hasMorePages) : null);
        // The adapter redraws the rows after the state update, so the message shows as sent (it
        // stays in the list: the server does not send it back to its sender). A null
        // adapter skips this step.
        MessageAdapter messageAdapter = this.sendFunction.fragment.chatAdapter;
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        // hideDuplicateAvatar runs last, after the redraw, even when no message matched.
        this.sendFunction.fragment.hideDuplicateAvatar();
    }

    public final PostMessageFunction sendFunction;
    public final String clientId;
    public final Message message;
}
