/*
 * Supplies AuthServiceHolder instances through a no-argument Kotlin function; SocialAuthManager
 * passes INSTANCE to LazyKt.lazy, so each manager keeps one holder from it.
 */
package app.auth.social;

import app.auth.security.AuthServiceHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new AuthServiceHolder each time o() is called.
 */
public final class IdpSessionFactory extends Lambda<AuthServiceHolder> implements Function0<AuthServiceHolder> {
    public static final IdpSessionFactory INSTANCE = new IdpSessionFactory();

    public IdpSessionFactory() {
        // The arity 0 given to Lambda matches Function0 taking no parameters.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public AuthServiceHolder invoke() {
        return new AuthServiceHolder();
    }
}
