/*
 * Receives the push-token registration outcome for a Facebook login handled by UserLoginHandler.
 * True calls $onLogin with AuthType.LOGIN and the user on the current thread, with no main-looper
 * post unlike the registration path; false calls $onFailure. Both callbacks come from the handler
 * and are invoked without null checks.
 */
package app.auth.social;

import com.belriria.network.entities.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginSuccessAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final User $user;
    public final UserLoginHandler this$0;

    public LoginSuccessAction(UserLoginHandler userLoginHandler, User user) {
        super(1);
        this.this$0 = userLoginHandler;
        this.$user = user;
    }

    public final Unit invoke(Boolean success) {
        if (success) {
            Function2 onLogin = this.this$0.$onLogin;
            AuthType loginType = AuthType.LOGIN;
            User user = this.$user;
            Intrinsics.checkExpressionValueIsNotNull(user, "user");
            onLogin.invoke(loginType, user);
            return Unit.INSTANCE;
        }
        this.this$0.$onFailure.invoke();
        return Unit.INSTANCE;
    }
}
