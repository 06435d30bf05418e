/*
 * Rx consumer that forwards each Boolean it receives to a wrapped consumer.
 */
package app.assignment.viewmodel;

import io.reactivex.functions.Consumer;

public final class NullSafeBooleanConsumer<T> implements Consumer<Boolean> {
    public final Consumer consumer;

    public NullSafeBooleanConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Boolean bool) throws Exception {
        Consumer target = this.consumer;
        Boolean result = bool;
        // A null result is forwarded as false, so the wrapped consumer never receives null.
        if (result == null) {
            result = Boolean.FALSE;
        }
        target.accept(result);
    }
}
