package app.chat.attachment;

/**
 * Scrolls the message list to the newest message (position 0).
 */
public final class ScrollRunnable implements Runnable {
    public final ChatPresenter presenter;

    public ScrollRunnable(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.view.setItemSelected(0, true);
    }
}
