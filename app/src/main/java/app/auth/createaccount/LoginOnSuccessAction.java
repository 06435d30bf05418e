/*
 * Deferred step handed to activateUser. When invoked, it ignores its argument and passes the
 * stored User to the handler's callback, the success consumer built in the submit flow.
 */
package app.auth.createaccount;

import com.belriria.network.entities.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginOnSuccessAction extends Lambda implements Function1 {
    public final LoginSuccessHandler handler;
    public final User user;

    @Override
    public Object invoke(Object it) {
        // Consumer.accept declares a checked exception; rethrow it unchecked
        try {
            handler.callback.accept(user);
        } catch (Exception e) {
            // RuntimeExceptions pass through unchanged, while checked ones are wrapped.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }

    public LoginOnSuccessAction(LoginSuccessHandler handler, User user) {
        super(1);
        this.handler = handler;
        this.user = user;
    }
}
