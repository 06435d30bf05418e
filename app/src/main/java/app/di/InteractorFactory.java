package app.di;

import app.data.repository.UserRepository;
import app.auth.createaccount.CreateAccountViewModel;
import app.auth.social.SocialAuthManager;

/**
 * Builds a CreateAccountViewModel from a UserRepository obtained through c and a SocialAuthManager
 * obtained through scope.a. ProfileDefinition registers it under Factory.
 */
public final class InteractorFactory extends t.z.c.j implements t.z.b.p {
    public static final InteractorFactory INSTANCE = new InteractorFactory();

    public InteractorFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        UserRepository userRepository = (UserRepository) e.c.b.a.a.c(scope, "$receiver", (l0.b.b.m.a) parameters, "it", UserRepository.class, null, null);
        SocialAuthManager socialAuthManager = (SocialAuthManager) scope.a(t.z.c.t_2.a(SocialAuthManager.class), null, null);
        return new CreateAccountViewModel(userRepository, socialAuthManager);
    }
}
