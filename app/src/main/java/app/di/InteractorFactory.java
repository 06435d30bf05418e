/*
 * Koin factory function that builds a CreateAccountViewModel from a UserRepository and a
 * SocialAuthManager, both resolved from the scope it is invoked on. Each request runs t again and
 * yields a new view model. The definition parameters are null-checked and then ignored.
 */
package app.di;

import app.data.repository.UserRepository;
import app.auth.createaccount.CreateAccountViewModel;
import app.auth.social.SocialAuthManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a CreateAccountViewModel from a UserRepository obtained through c and a SocialAuthManager
 * obtained through scope.a. ProfileDefinition registers it under Factory.
 */
public final class InteractorFactory extends Lambda implements Function2 {
    public static final InteractorFactory INSTANCE = new InteractorFactory();

    public InteractorFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // UserRepository is a Single in ProfileDefinition, so every view model built here receives
        // the same repository instance from that scope.
        UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        SocialAuthManager socialAuthManager = (SocialAuthManager) scope.get(Reflection.getOrCreateKotlinClass(SocialAuthManager.class), null, null);
        return new CreateAccountViewModel(userRepository, socialAuthManager);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
