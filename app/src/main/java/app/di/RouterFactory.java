package app.di;

import app.auth.social.SocialAuthManager;
import app.onboarding.landing.AuthenticationViewModel;

/**
 * Builds an AuthenticationViewModel from a SocialAuthManager obtained through c.
 * AnalyticsDefinition registers it under Factory.
 */
public final class RouterFactory extends t.z.c.j implements t.z.b.p {
    public static final RouterFactory INSTANCE = new RouterFactory();

    public RouterFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        SocialAuthManager socialAuthManager = (SocialAuthManager) e.c.b.a.a.c((l0.b.b.p.a) receiver, "$receiver", (l0.b.b.m.a) parameters, "it", SocialAuthManager.class, null, null);
        return new AuthenticationViewModel(socialAuthManager);
    }
}
