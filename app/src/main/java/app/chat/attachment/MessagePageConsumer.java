/*
 * Success handler for a paged message request. Each received message is added to the current
 * state's message list object, before a trailing null row when there is one. The state is then
 * republished with loading false and a recomputed more-pages flag. The page check happens after
 * the state update.
 */
package app.chat.attachment;

import app.eventbus.EventBus;
import app.event.MessagesReadEvent;
import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a page of messages. mode is the requested page; page 1 also publishes a read event.
 */
public final class MessagePageConsumer<T> implements io.reactivex.functions.Consumer {
    public MessagePageConsumer(ChatViewModel chatViewModel, int i2) {
        this.viewModel = chatViewModel;
        this.mode = i2;
    }

    @Override
    public void accept(Object obj) {
        MessageListWrapper messageListWrapper = (MessageListWrapper) obj;
        List<Message> list;
        boolean z;
        List<Message> list2;
        Message message;
        ChatViewState d = this.viewModel.stateLiveData.getValue();
        ChatViewState newState = null;
        if (d != null) {
            list = d.messages;
        } else {
            list = null;
        }
        // A null wrapper or a null message list adds nothing, but the state is still republished
        // below.
        if (!(messageListWrapper == null || (list2 = messageListWrapper.messages) == null)) {
            for (Message message2 : list2) {
                if (list != null) {
                    // Before the trailing loading row; at the end while that row is not shown.
                    list.add(!list.isEmpty() && kotlin.collections.CollectionsKt.last(list) == null ? kotlin.collections.CollectionsKt.getLastIndex(list) : list.size(), message2);
                }
            }
        }
        androidx.lifecycle.MutableLiveData<ChatViewState> qVar = this.viewModel.stateLiveData;
        ChatViewState d2 = qVar.getValue();
        if (d2 != null) {
            // When the state had no list, the received messages were not stored anywhere and the
            // new state gets an empty list.
            if (list == null) {
                list = new ArrayList<>();
            }
            ChatViewModel c1 = this.viewModel;
            // The wrapper is read here without a check, so a null wrapper fails with
            // NullPointerException whenever a state exists.
            Integer num = messageListWrapper.total;
            Integer num2 = messageListWrapper.page;
            Integer num3 = 20;
            if (c1 == null) {
                throw null;
            }
            // More messages remain while page * page size (20) is still below the total
            if (num2 != null && num3 != null && num != null) {
                // Example: page 2 with total 45 gives 40 < 45, so more pages remain; page 3 gives
                // 60, not below 45, so none remain. A missing page or total means no more pages.
                z = kotlin.jvm.internal.Intrinsics.compare(num2.intValue() * num3.intValue(), num) < 0;
            } else {
                z = false;
            }
            newState = d2.copy(false, list, z);
        }
        // With no current state the value set is null.
        qVar.setValue(newState);
        // The read event carries the first received message's id; an empty or missing page
        // publishes nothing.
        if (this.mode == 1) {
            List<Message> list3 = messageListWrapper.messages;
            if (list3 != null && (message = kotlin.collections.CollectionsKt.firstOrNull(list3)) != null) {
                EventBus rxBus = EventBus.INSTANCE;
                EventBus.publish(new MessagesReadEvent(message.id));
            }
        }
    }

    public final ChatViewModel viewModel;
    public final int mode;
}
