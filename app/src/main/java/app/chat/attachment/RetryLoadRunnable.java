/*
 * Reloads the first page of messages; ChatStateConsumer posts it after clearing the list, and only
 * its controller is read.
 */
package app.chat.attachment;

public final class RetryLoadRunnable implements Runnable {
    public final ChatStateConsumer parent;

    public RetryLoadRunnable(ChatStateConsumer consumer) {
        this.parent = consumer;
    }

    @Override
    public final void run() {
        // Always reloads from page 1.
        ChatPresenter.loadPage(this.parent.controller, 1);
    }
}
