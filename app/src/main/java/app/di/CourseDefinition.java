/*
 * Definition function for a LoginViewModel. Each call resolves a UserRepository and then a
 * SocialAuthManager from the receiving scope and passes both to a new view model. The parameters
 * are null-checked but unused, so callers need supply none.
 */
package app.di;

import app.auth.login.LoginViewModel;
import app.auth.social.SocialAuthManager;
import app.data.repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a LoginViewModel from the UserRepository and the scope's SocialAuthManager;
 * CourseUseCaseDefinition takes a LoginViewModel from the scope.
 */
public final class CourseDefinition extends Lambda implements Function2 {
    public static final CourseDefinition INSTANCE = new CourseDefinition();

    public CourseDefinition() {
        super(2);
    }

    public Object t(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        // Resolved first, so if no UserRepository is found, Koin throws before SocialAuthManager
        // is looked up.
        UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        SocialAuthManager socialAuthManager = (SocialAuthManager) scope.get(Reflection.getOrCreateKotlinClass(SocialAuthManager.class), null,
                null);
        // A new view model is made on every call; whether callers share one depends on the kind
        // this function is registered under.
        return new LoginViewModel(userRepository, socialAuthManager);
    }

    @Override // t.z.b.p
    public Object invoke(Object receiver, Object params) {
        return t(receiver, params);
    }
}
