/*
 * Success handler that discards whatever value arrives and hands true to the wrapped callback, so
 * a typed result becomes a plain success flag.
 */
package app.account.settings;

import io.reactivex.functions.Consumer;

public final class ForwardTrueConsumer<T> implements Consumer {
    public final Consumer successCallback;

    public ForwardTrueConsumer(Consumer successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.successCallback.accept(Boolean.TRUE);
    }
}
