/*
 * Carries out the follow-up of a room join on the presenter's main handler, choosing by mode. Mode
 * 0 loads page 1. Mode 1 fetches messages after the first entry of the view model's list when it
 * has any, and otherwise loads page 1. Both then enable the typing indicator and set isFirstLoad
 * false and isTypingEnabled true.
 */
package app.chat.attachment;

import app.chat.constants.ChatConstants;

import com.valvolor.chat.util.ChatUtils;

import com.valvolor.chat.model.message.Message;

public final class JoinRunnable implements Runnable {
    /**
     * Only 0 and 1 are handled; any other value makes run throw NullPointerException.
     */
    public final int mode;
    /**
     * Cast to JoinAckListener in both modes, so another type fails with ClassCastException.
     */
    public final Object listener;

    @Override
    public final void run() {
        int i = mode;
        if(i != 0){
            if (i != 1) {
                throw null;
            } else {
                if (((JoinAckListener) listener).chat.viewModel.getMessages().size() > 0) {
                    // Requests the messages that follow the last one already shown.
                    ChatPresenter fragment = ((JoinAckListener) listener).chat;
                    String conversationId = ChatConstants.userName;
                    // The size check above means the list is non-empty, so firstOrNull returns its
                    // first element.
                    Message lastMessage = kotlin.collections.CollectionsKt.firstOrNull(fragment.viewModel.getMessages());
                    // Without a newest message or its creation time nothing is requested.
                    String lastMessageTimestamp = lastMessage != null ? lastMessage.createdAt : null;
                    ChatUtils.safeLet(new kotlin.Pair<>(conversationId, lastMessageTimestamp), new FetchMessagesFunction(fragment));
                } else {
                    ChatPresenter.loadPage(((JoinAckListener) listener).chat, 1);
                }
                ChatPresenter.setTypingIndicator(((JoinAckListener) listener).chat, true);
                ChatPresenter chat = ((JoinAckListener) listener).chat;
                chat.isFirstLoad = false;
                chat.isTypingEnabled = true;
                return;
            }
        }
        ChatPresenter.loadPage((ChatPresenter)((JoinAckListener)this.listener).chat, (int)1);
        ChatPresenter chatFragment22 = ((JoinAckListener)this.listener).chat;
        chatFragment22.isFirstLoad = false;
        chatFragment22.isTypingEnabled = true;
        ChatPresenter.setTypingIndicator((ChatPresenter)((JoinAckListener)this.listener).chat, (boolean)true);
    }

    public JoinRunnable(int mode, Object listener) {
        this.mode = mode;
        this.listener = listener;
    }

}
