/*
 * Receives the push-token registration outcome for a Google login handled by UserKeyLoginHandler.
 * On true it calls the manager's idpAuthSuccessCallback with AuthType.LOGIN and the user, directly
 * on the calling thread; on false it calls completionCallback instead. Both callbacks are read
 * from the manager when the outcome arrives, and when the chosen one is null nothing happens.
 */
package app.auth.social;

import com.belriria.network.entities.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginResultAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final User $user;
    public final UserKeyLoginHandler this$0;

    public LoginResultAction(UserKeyLoginHandler userKeyLoginHandler, User user) {
        super(1);
        this.this$0 = userKeyLoginHandler;
        this.$user = user;
    }

    public final Unit invoke(Boolean success) {
        if (success) {
            Function2 successCallback = this.this$0.this$0.idpAuthSuccessCallback;
            if (successCallback != null) {
                AuthType loginType = AuthType.LOGIN;
                User user = this.$user;
                Intrinsics.checkExpressionValueIsNotNull(user, "user");
                successCallback.invoke(loginType, user);
            }
            return Unit.INSTANCE;
        }
        Function0 completionCallback = this.this$0.this$0.completionCallback;
        if (completionCallback != null) {
            completionCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
