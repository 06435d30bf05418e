/*
 * Runs on the main looper for LoginCompletionAction and reports a Facebook registration by calling
 * $onRegister, taken from UserRegisterHandler, with AuthType.REGISTRATION and the user. The
 * callback is invoked without a null check.
 */
package app.auth.social;

import com.belriria.network.entities.User;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationTask implements Runnable {
    public final LoginCompletionAction this$0;

    public RegistrationTask(LoginCompletionAction loginCompletionAction) {
        this.this$0 = loginCompletionAction;
    }

    public final void run() {
        Function2 onRegister = this.this$0.this$0.$onRegister;
        AuthType loginType = AuthType.REGISTRATION;
        User user = this.this$0.$user;
        Intrinsics.checkExpressionValueIsNotNull(user, "user");
        onRegister.invoke(loginType, user);
    }
}
