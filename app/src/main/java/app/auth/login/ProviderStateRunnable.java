/*
 * Main-thread work posted by ProviderStateDispatcher. It chooses the view change by the provider's
 * ordinal: 0 disables input, 1 disables submit, 2 hides progress, and any other ordinal changes
 * nothing. Reordering the LoginProvider constants changes which control is touched.
 */
package app.auth.login;

public final class ProviderStateRunnable implements Runnable {
    public final ProviderStateDispatcher dispatcher;

    @Override
    public final void run() {
        int ordinal = dispatcher.provider.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    dispatcher.presenter.view.setProgressVisible(false);
                }
            } else {
                dispatcher.presenter.view.setSubmitEnabled(false);
            }
        } else {
            dispatcher.presenter.view.setInputEnabled(false);
        }
    }

    public ProviderStateRunnable(ProviderStateDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
