/*
 * Receives the push-token registration outcome for a Facebook registration handled by
 * UserRegisterHandler. Success posts a RegistrationTask to the main looper, so $onRegister runs on
 * the main thread; failure calls $onFailure directly on the calling thread.
 */
package app.auth.social;

import android.os.Handler;
import android.os.Looper;

import com.belriria.network.entities.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginCompletionAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final User $user;
    public final UserRegisterHandler this$0;

    public LoginCompletionAction(UserRegisterHandler userRegisterHandler, User user) {
        super(1);
        this.this$0 = userRegisterHandler;
        this.$user = user;
    }

    public final Unit invoke(Boolean success) {
        if (success) {
            new Handler(Looper.getMainLooper()).post(new RegistrationTask(this));
        } else {
            this.this$0.$onFailure.invoke();
        }
        return Unit.INSTANCE;
    }
}
