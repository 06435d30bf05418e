/*
 * Stateless Rx error consumer that prints each Throwable's stack trace; FcmSetupAction uses
 * INSTANCE for failed device reads.
 */
package app.auth.social;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    public ErrorLogConsumer() {
    }

    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
