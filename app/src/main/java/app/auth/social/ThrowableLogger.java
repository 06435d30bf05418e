/*
 * RxJava consumer that casts each received object to Throwable and prints its stack trace.
 */
package app.auth.social;

public final class ThrowableLogger<T> implements io.reactivex.functions.Consumer {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public final void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
