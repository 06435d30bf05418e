/*
 * Takes a message back out of the chat by its clientId. The view model marks it failed, the chat
 * adapter removes it if set, and the presenter then runs hideDuplicateAvatar. A message with a
 * null clientId is left untouched.
 */
package app.chat.attachment;

import app.chat.message.adapter.MessageAdapter;

import com.valvolor.chat.model.message.Message;

public final class MessageSendRunnable implements Runnable {
    public final ChatPresenter controller;
    public final Message message;

    @Override
    public final void run() {
        String clientId = this.message.clientId;
        if (clientId != null) {
            this.controller.viewModel.markMessageFailed(clientId);
            MessageAdapter adapter = this.controller.chatAdapter;
            if (adapter != null) {
                adapter.removeByClientId(clientId);
            }
            this.controller.hideDuplicateAvatar();
        }
    }

    public MessageSendRunnable(ChatPresenter chatFragment, Message message) {
        this.controller = chatFragment;
        this.message = message;
    }
}
