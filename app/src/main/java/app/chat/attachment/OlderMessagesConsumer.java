/*
 * Success handler for the timestamp request started by FetchMessagesFunction. It inserts the
 * received messages at the front of the current state's message list object, keeping their order,
 * and republishes the state with loading false and the more-pages flag kept.
 */
package app.chat.attachment;

import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageListWrapper;

import java.util.ArrayList;
import java.util.List;

public final class OlderMessagesConsumer<T> implements io.reactivex.functions.Consumer {
    public OlderMessagesConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        MessageListWrapper messageListWrapper = (MessageListWrapper) obj;
        List<Message> list;
        List<Message> list2;
        ChatViewState d = this.viewModel.stateLiveData.getValue();
        ChatViewState newState = null;
        if (d != null) {
            list = d.messages;
        } else {
            list = null;
        }
        if (!(messageListWrapper == null || (list2 = messageListWrapper.messages) == null)) {
            // Walk backwards and insert at the front so the loaded messages keep their order
            int index = list2.size() - 1;
            // Example: received [a, b, c] into list [x] inserts c, then b, then a at index 0,
            // giving [a, b, c, x]. An empty page skips the loop.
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
        androidx.lifecycle.MutableLiveData<ChatViewState> qVar = this.viewModel.stateLiveData;
        ChatViewState d2 = qVar.getValue();
        if (d2 != null) {
            // If the state had no list, the received messages were not stored anywhere and the new
            // state gets an empty list.
            if (list == null) {
                list = new ArrayList<>();
            }
            newState = d2.copy(false, list, d2.hasMorePages);
        }
        // With no current state the value set is null.
        qVar.setValue(newState);
    }

    public final ChatViewModel viewModel;
}
