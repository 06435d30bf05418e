/*
 * Receives the push-registration result that UserApiKeyAction asks for. It reaches the manager and
 * onError by walking back through UserApiKeyAction and its UserApiKeyHandler.
 */
package app.auth.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.auth.security.AuthSecurityException;

/**
 * After push registration, success fetches user settings. Failure reports an AuthSecurityException
 * to onError.
 */
public final class LoginAuthAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Ref.ObjectRef $callback;
    public final UserApiKeyAction this$0;

    public LoginAuthAction(UserApiKeyAction userApiKeyAction, Ref.ObjectRef userRef) {
        super(1);
        this.this$0 = userApiKeyAction;
        this.$callback = userRef;
    }

    public final Unit invoke(Boolean success) {
        // A null Boolean throws NullPointerException when it is unboxed here.
        if (success) {
            // The manager is three hops away: UserApiKeyAction, then UserApiKeyHandler, then its
            // SocialAuthManager.
            this.this$0.this$0.this$0.fetchUserSettings(new SettingsUpdateConsumer(this));
        } else {
            this.this$0.this$0.$onError.invoke(new AuthSecurityException());
        }
        return Unit.INSTANCE;
    }
}
