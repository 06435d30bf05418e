/*
 * Success consumer that reports the step to the LoginCallbackHolder's callback as true. The User
 * it receives is not inspected, and it pairs with LoginFailureHandler, which reports false.
 */
package app.auth.social;

import com.belriria.network.entities.User;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;

public final class LoginSuccessHandler<T> implements Consumer<User> {
    public final LoginCallbackHolder this$0;

    public LoginSuccessHandler(LoginCallbackHolder loginCallbackHolder, String token, Ref.ObjectRef objectRef) {
        this.this$0 = loginCallbackHolder;
    }

    public final void accept(User user) {
        this.this$0.callback.invoke(Boolean.valueOf(true));
    }
}
