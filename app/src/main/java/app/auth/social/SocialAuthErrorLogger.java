/*
 * Error consumer for the Google login request. It reads the manager's errorCallback when the error
 * arrives and, if one is set, reports SocialAuthErrorType.USER_NOT_FOUND through it whatever the
 * cause, then prints the stack trace.
 */
package app.auth.social;

import com.belriria.classroom.model.event.SocialAuthErrorType;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SocialAuthErrorLogger<T> implements Consumer<Throwable> {
    public final SocialAuthManager this$0;

    public SocialAuthErrorLogger(SocialAuthManager socialAuthManager) {
        this.this$0 = socialAuthManager;
    }

    public final void accept(Throwable error) {
        Function1 errorCallback = this.this$0.errorCallback;
        if (errorCallback != null) {
            errorCallback.invoke(SocialAuthErrorType.USER_NOT_FOUND);
        }
        error.printStackTrace();
    }
}
