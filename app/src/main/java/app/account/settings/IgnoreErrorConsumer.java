/*
 * Shared stateless consumer, used through its single INSTANCE, that accepts any value and does
 * nothing.
 */
package app.account.settings;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public void accept(Object obj) {
        // The error is ignored
    }
}
