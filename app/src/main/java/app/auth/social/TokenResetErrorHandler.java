/*
 * Handles a failed user fetch for TokenLoadHandler. A retrofit HttpException also starts a new
 * non-daemon thread for the reset. Every error then calls $onEmpty with null and prints the trace,
 * without waiting for that thread to finish.
 */
package app.auth.social;

import io.reactivex.functions.Consumer;

public final class TokenResetErrorHandler<T> implements Consumer<Throwable> {
    public final TokenLoadHandler this$0;

    public TokenResetErrorHandler(TokenLoadHandler tokenLoadHandler) {
        this.this$0 = tokenLoadHandler;
    }

    public final void accept(Throwable error) {
        // For this error type the saved token is cleared through SessionResetAction
        if (error instanceof retrofit2.HttpException) {
            kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new SessionResetAction(this));
        }
        this.this$0.$onEmpty.invoke(null);
        error.printStackTrace();
    }
}
