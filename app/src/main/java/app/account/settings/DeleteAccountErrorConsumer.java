/*
 * Ends a failed account deletion. It first passes false to the result callback of the
 * PushTokenConsumer reached through the given RefreshUserConsumer, then publishes the throwable on
 * the view model's error LiveData.
 */
package app.account.settings;

import io.reactivex.functions.Consumer;

public final class DeleteAccountErrorConsumer<T> implements Consumer {
    public final RefreshUserConsumer refreshUserConsumer;

    public DeleteAccountErrorConsumer(RefreshUserConsumer refreshUserConsumer) {
        this.refreshUserConsumer = refreshUserConsumer;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        this.refreshUserConsumer.nextConsumer.resultCallback.accept(Boolean.FALSE);
        this.refreshUserConsumer.nextConsumer.viewModel.error.setValue(th);
    }
}
