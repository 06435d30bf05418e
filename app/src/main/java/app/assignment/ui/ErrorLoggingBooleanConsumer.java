/*
 * Acts as the error callback for a Boolean-reporting call: it tells the wrapped consumer false,
 * then prints the stack trace.
 */
package app.assignment.ui;

import io.reactivex.functions.Consumer;

public final class ErrorLoggingBooleanConsumer<T> implements Consumer<Throwable> {
    public final Consumer<Boolean> consumer;

    public ErrorLoggingBooleanConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        consumer.accept(Boolean.valueOf(false));
        error.printStackTrace();
    }
}
