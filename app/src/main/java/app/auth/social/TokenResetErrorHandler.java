package app.auth.social;

import io.reactivex.functions.Consumer;

public final class TokenResetErrorHandler<T> implements Consumer<Throwable> {
    public final TokenLoadHandler this$0;

    public TokenResetErrorHandler(TokenLoadHandler tokenLoadHandler) {
        this.this$0 = tokenLoadHandler;
    }

    public final void accept(Throwable error) {
        // For this error type the saved token is cleared through SessionResetAction
        if (error instanceof m0.j) {
            g0.c.t.j.c.I3(false, false, null, null, 0, new SessionResetAction(this), 31);
        }
        // onEmpty gets null for every error, whether or not the token was cleared. It runs before
        // the trace is printed.
        this.this$0.$onEmpty.invoke(null);
        error.printStackTrace();
    }
}
