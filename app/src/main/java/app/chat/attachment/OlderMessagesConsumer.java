package app.chat.attachment;

import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Prepends an older page to the current list. The first flag is cleared and the third field is
 * kept (mask 4).
 */
public final class OlderMessagesConsumer<T> implements g0.c.s.b {
    public OlderMessagesConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void g(Object obj) {
        MessageListWrapper messageListWrapper = (MessageListWrapper) obj;
        List<Message> list;
        List<Message> list2;
        ChatViewState d = this.viewModel.stateLiveData.d();
        ChatViewState newState = null;
        if (d != null) {
            list = d.messages;
        } else {
            list = null;
        }
        if (!(messageListWrapper == null || (list2 = messageListWrapper.messages) == null)) {
            // Walk backwards and insert at the front so the loaded messages keep their order
            int index = list2.size() - 1;
            if (index >= 0) {
                while (true) {
                    Message message = list2.get(index);
                    if (list != null) {
                        list.add(0, message);
                    }
                    if (index == 0) {
                        break;
                    }
                    index--;
                }
            }
        }
        d0.p.q<ChatViewState> qVar = this.viewModel.stateLiveData;
        ChatViewState d2 = qVar.d();
        if (d2 != null) {
            // With no list in the state, the loaded messages are dropped and an empty list is
            // published.
            if (list == null) {
                list = new ArrayList<>();
            }
            newState = ChatViewState.copy$default(d2, false, list, false, 4);
        }
        qVar.j(newState);
    }

    public final ChatViewModel viewModel;
}
