/*
 * Success handler that ignores the emitted value and passes true to the wrapped callback, for
 * example into ModifyResultConsumer after a profile update.
 */
package app.account.settings;

import io.reactivex.functions.Consumer;

public final class ForwardSuccessConsumer<T> implements Consumer {
    public final Consumer successCallback;

    public ForwardSuccessConsumer(Consumer successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.successCallback.accept(Boolean.TRUE);
    }
}
