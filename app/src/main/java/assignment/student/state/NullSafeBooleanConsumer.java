/*
 * Wraps a Boolean consumer and passes each value on with null replaced by false, so the delegate
 * can unbox the value without a null check.
 */
package assignment.student.state;

public final class NullSafeBooleanConsumer<T> implements io.reactivex.functions.Consumer<Boolean> {
    public final io.reactivex.functions.Consumer delegate;

    public NullSafeBooleanConsumer(io.reactivex.functions.Consumer consumer) {
        this.delegate = consumer;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Boolean value) throws Exception {
        io.reactivex.functions.Consumer consumer = this.delegate;
        // Example: null becomes Boolean.FALSE, while true and false pass through unchanged.
        if (value == null) {
            value = Boolean.FALSE;
        }
        consumer.accept(value);
    }
}
