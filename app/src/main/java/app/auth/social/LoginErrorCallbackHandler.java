/*
 * Error consumer for the Google registration request. It invokes the manager's completionCallback,
 * read at the time of the error, when one is set, then prints the stack trace.
 */
package app.auth.social;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;

public final class LoginErrorCallbackHandler<T> implements Consumer<Throwable> {
    public final SocialAuthManager this$0;

    public LoginErrorCallbackHandler(SocialAuthManager socialAuthManager) {
        this.this$0 = socialAuthManager;
    }

    public final void accept(Throwable error) {
        Function0 completionCallback = this.this$0.completionCallback;
        if (completionCallback != null) {
            completionCallback.invoke();
        }
        error.printStackTrace();
    }
}
