/*
 * Acts as a success callback that passes each Boolean to the wrapped consumer, turning null into
 * false so the receiver always gets true or false.
 */
package app.assignment.ui;

import io.reactivex.functions.Consumer;

public final class NullSafeBooleanConsumer<T> implements Consumer<Boolean> {
    public final Consumer<Boolean> consumer;

    public NullSafeBooleanConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Boolean value) throws Exception {
        Consumer<Boolean> consumer = this.consumer;
        if (value == null) {
            value = Boolean.valueOf(false);
        }
        consumer.accept(value);
    }
}
