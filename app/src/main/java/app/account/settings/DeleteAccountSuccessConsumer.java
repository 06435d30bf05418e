package app.account.settings;

import io.reactivex.functions.Consumer;

/**
 * The account was deleted: the result callback receives true. Twin of DeleteAccountErrorConsumer.
 */
public final class DeleteAccountSuccessConsumer<T> implements Consumer {
    public final RefreshUserConsumer refreshUserConsumer;

    public DeleteAccountSuccessConsumer(RefreshUserConsumer refreshUserConsumer) {
        this.refreshUserConsumer = refreshUserConsumer;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.refreshUserConsumer.nextConsumer.resultCallback.accept(Boolean.TRUE);
    }
}
