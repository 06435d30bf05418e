/*
 * Prints the stack trace of every Throwable it receives, as a stateless Rx error consumer shared
 * through INSTANCE.
 */
package app.auth.social;

import io.reactivex.functions.Consumer;

public final class ErrorDumpConsumer<T> implements Consumer<Throwable> {
    public static final ErrorDumpConsumer INSTANCE = new ErrorDumpConsumer();

    public ErrorDumpConsumer() {
    }

    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
