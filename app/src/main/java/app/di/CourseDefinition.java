package app.di;

import app.auth.login.LoginViewModel;
import app.auth.social.SocialAuthManager;
import app.common.Outlined;
import app.data.repository.UserRepository;

/**
 * Builds a LoginViewModel from the UserRepository and the scope's SocialAuthManager;
 * CourseUseCaseDefinition takes a LoginViewModel from the scope.
 */
public final class CourseDefinition extends t.z.c.j implements t.z.b.p {
    public static final CourseDefinition INSTANCE = new CourseDefinition();

    public CourseDefinition() {
        super(2);
    }

    @Override // t.z.b.p
    public Object t(Object receiver, Object params) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        UserRepository userRepository = (UserRepository) Outlined.getChecked(scope, "$receiver", (l0.b.b.m.a) params,
                "it", UserRepository.class, null, null);
        SocialAuthManager socialAuthManager = (SocialAuthManager) scope.a(t.z.c.t_2.a(SocialAuthManager.class), null,
                null);
        return new LoginViewModel(userRepository, socialAuthManager);
    }
}
