/*
 * Receives the push-token registration outcome for a Google registration handled by
 * UserKeyRegisterHandler. On true it posts RegistrationCallbackTask to the main looper, so the
 * success callback runs on the main thread. On false it calls the manager's completionCallback, if
 * one is set, on the current thread.
 */
package app.auth.social;

import android.os.Handler;
import android.os.Looper;

import com.belriria.network.entities.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegisterResultAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final User $user;
    public final UserKeyRegisterHandler this$0;

    public RegisterResultAction(UserKeyRegisterHandler userKeyRegisterHandler, User user) {
        super(1);
        this.this$0 = userKeyRegisterHandler;
        this.$user = user;
    }

    public final Unit invoke(Boolean success) {
        Function0 completionCallback;
        if (success) {
            new Handler(Looper.getMainLooper()).post(new RegistrationCallbackTask(this));
            return Unit.INSTANCE;
        }
        completionCallback = this.this$0.this$0.completionCallback;
        if (completionCallback != null) {
            completionCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
