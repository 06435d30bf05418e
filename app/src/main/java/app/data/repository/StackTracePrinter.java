/*
 * Error consumer that prints each Throwable's stack trace; used in doOnError, it leaves the error
 * to travel on downstream.
 */
package app.data.repository;

public final class StackTracePrinter<T> implements io.reactivex.functions.Consumer {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter<>();

    @Override
    public void accept(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
