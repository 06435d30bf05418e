/*
 * Takes a save result from UserApiKeyHandler and, whatever that Boolean is, wraps the user in a
 * Ref.ObjectRef. It then calls registerPushToken on UserApiKeyHandler's this$0 with a
 * LoginAuthAction holding that reference.
 */
package app.auth.social;

import com.belriria.network.entities.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class UserApiKeyAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final User $user;
    public final UserApiKeyHandler this$0;

    public UserApiKeyAction(UserApiKeyHandler userApiKeyHandler, User user) {
        super(1);
        this.this$0 = userApiKeyHandler;
        this.$user = user;
    }

    public final Unit invoke(Boolean saved) {
        Ref.ObjectRef userRef = new Ref.ObjectRef();
        userRef.element = this.$user;
        this.this$0.this$0.registerPushToken(new LoginAuthAction(this, userRef));
        return Unit.INSTANCE;
    }
}
