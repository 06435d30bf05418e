/*
 * Koin factory function that builds an AuthenticationViewModel around a SocialAuthManager resolved
 * from the scope. The definition parameters are checked for null and then ignored, and each call
 * constructs a new view model.
 */
package app.di;

import app.auth.social.SocialAuthManager;
import app.onboarding.landing.AuthenticationViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds an AuthenticationViewModel from a SocialAuthManager obtained through c.
 * AnalyticsDefinition registers it under Factory.
 */
public final class RouterFactory extends Lambda implements Function2 {
    public static final RouterFactory INSTANCE = new RouterFactory();

    public RouterFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The SocialAuthManager is looked up by class with no qualifier, so whichever definition
        // the scope holds for that type is used.
        SocialAuthManager socialAuthManager = (SocialAuthManager) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(SocialAuthManager.class), null, null);
        return new AuthenticationViewModel(socialAuthManager);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
