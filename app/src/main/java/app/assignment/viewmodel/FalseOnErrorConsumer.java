/*
 * Rx error consumer that first reports failure as false to the wrapped consumer, then prints the
 * error's stack trace.
 */
package app.assignment.viewmodel;

import io.reactivex.functions.Consumer;

public final class FalseOnErrorConsumer<T> implements Consumer<Throwable> {
    public final Consumer consumer;

    public FalseOnErrorConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Throwable error) throws Exception {
        this.consumer.accept(Boolean.FALSE);
        error.printStackTrace();
    }
}
