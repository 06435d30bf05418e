/*
 * Error consumer that reports failure by invoking the LoginCallbackHolder's callback with false;
 * the Throwable itself is neither logged nor passed on.
 */
package app.auth.social;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;

public final class LoginFailureHandler<T> implements Consumer<Throwable> {
    public final LoginCallbackHolder this$0;

    public LoginFailureHandler(LoginCallbackHolder loginCallbackHolder, String token, Ref.ObjectRef objectRef) {
        this.this$0 = loginCallbackHolder;
    }

    public final void accept(Throwable error) {
        this.this$0.callback.invoke(Boolean.valueOf(false));
    }
}
