/*
 * Error consumer for the Facebook registration request. It calls $onError, which
 * FacebookAuthCallback fills with its onCancel callback, then prints the stack trace.
 */
package app.auth.social;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;

public final class RegisterErrorHandler<T> implements Consumer<Throwable> {
    public final Function0 $onError;

    public RegisterErrorHandler(Function0 onError) {
        this.$onError = onError;
    }

    public final void accept(Throwable error) {
        this.$onError.invoke();
        error.printStackTrace();
    }
}
