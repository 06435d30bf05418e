/*
 * Turns a stream error into a false result for the wrapped Boolean consumer and then prints the
 * stack trace, so the delegate handles failure like an unsuccessful update.
 */
package assignment.student.state;

public final class BooleanFallbackConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final io.reactivex.functions.Consumer delegate;

    public BooleanFallbackConsumer(io.reactivex.functions.Consumer consumer) {
        this.delegate = consumer;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) throws Exception {
        // The delegate runs first; if it throws, the trace is not printed.
        this.delegate.accept(Boolean.FALSE);
        throwable.printStackTrace();
    }
}
