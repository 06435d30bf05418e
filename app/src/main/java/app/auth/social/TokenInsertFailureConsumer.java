/*
 * Error step for the token insert in saveToken: it prints the failure's stack trace, then passes
 * false to the optional callback, so the caller learns the insert did not succeed.
 */
package app.auth.social;

public final class TokenInsertFailureConsumer<T> implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 callback;

    public TokenInsertFailureConsumer(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
        kotlin.jvm.functions.Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(false);
        }
    }
}
