/*
 * Runs on the main looper for RegisterResultAction and reports a Google registration by calling
 * the manager's idpAuthSuccessCallback with AuthType.REGISTRATION and the user. It reaches the
 * manager through three this$0 hops, and does nothing when no callback is set.
 */
package app.auth.social;

import com.belriria.network.entities.User;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationCallbackTask implements Runnable {
    public final RegisterResultAction this$0;

    public RegistrationCallbackTask(RegisterResultAction registerResultAction) {
        this.this$0 = registerResultAction;
    }

    public final void run() {
        Function2 successCallback = this.this$0.this$0.this$0.idpAuthSuccessCallback;
        if (successCallback != null) {
            AuthType loginType = AuthType.REGISTRATION;
            User user = this.this$0.$user;
            Intrinsics.checkExpressionValueIsNotNull(user, "user");
            successCallback.invoke(loginType, user);
        }
    }
}
