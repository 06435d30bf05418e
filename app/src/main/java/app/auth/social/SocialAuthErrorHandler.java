/*
 * Error consumer for the Facebook login request. It reports SocialAuthErrorType.USER_NOT_FOUND for
 * every failure, whatever its cause, through the captured $onError when it is non-null, then
 * prints the stack trace.
 */
package app.auth.social;

import com.belriria.classroom.model.event.SocialAuthErrorType;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SocialAuthErrorHandler<T> implements Consumer<Throwable> {
    public final Function1 $onError;

    public SocialAuthErrorHandler(Function1 onError) {
        this.$onError = onError;
    }

    public final void accept(Throwable error) {
        Function1 errorCallback = this.$onError;
        if (errorCallback != null) {
            errorCallback.invoke(SocialAuthErrorType.USER_NOT_FOUND);
        }
        error.printStackTrace();
    }
}
