/*
 * Removes one message from the view model's list, then redraws the chat list in the same call.
 */
package app.chat.attachment;

import com.valvolor.chat.model.message.Message;

public final class DeleteMessageRunnable implements Runnable {
    public final ChatPresenter controller;
    /**
     * Only its clientId is read, and a null message throws when run.
     */
    public final Message message;

    @Override
    public final void run() {
        // The message is removed by clientId before the view is updated.
        this.controller.viewModel.removeMessage(this.message.clientId);
        // The refresh runs directly rather than being posted, so the list redraws right after the
        // removal.
        new ListRefreshRunnable(this.controller).run();
    }

    public DeleteMessageRunnable(ChatPresenter chatFragment, Message message) {
        this.controller = chatFragment;
        this.message = message;
    }
}
