/*
 * Rx error consumer with no state that prints the stack trace of whatever Throwable reaches it,
 * shared through INSTANCE.
 */
package app.auth.social;

import io.reactivex.functions.Consumer;

public final class ErrorTraceConsumer<T> implements Consumer<Throwable> {
    public static final ErrorTraceConsumer INSTANCE = new ErrorTraceConsumer();

    public ErrorTraceConsumer() {
    }

    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
