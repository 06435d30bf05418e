package app.account.settings;

import io.reactivex.functions.Consumer;

/**
 * Success end of removing the profile picture: the returned user goes on to the consumer.
 */
public final class UserErrorForwarder<T> implements Consumer {
    public final Consumer consumer;

    public UserErrorForwarder(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.consumer.accept(obj);
    }
}
