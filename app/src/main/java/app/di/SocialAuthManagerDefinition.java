/*
 * Koin builder for SocialAuthManager. It resolves its three dependencies from the scope in
 * constructor order and passes them through. NetworkClientModuleDefinition registers it as Single,
 * so it runs once per container and ProfileSettingsViewModelDefinition reuses the result.
 */
package app.di;

import app.auth.social.SocialAuthManager;
import app.data.repository.UserRepository;
import app.database.dao.DeviceDao;
import app.database.dao.TokenDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds the SocialAuthManager from the TokenDao and DeviceDao of the database module and the UserRepository.
 */
public final class SocialAuthManagerDefinition extends Lambda implements Function2 {
    public static final SocialAuthManagerDefinition INSTANCE = new SocialAuthManagerDefinition();

    public SocialAuthManagerDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Lookups go TokenDao, then DeviceDao, then UserRepository. The first one with no loaded
        // definition aborts the build, and nothing here catches it.
        TokenDao tokenDao = (TokenDao) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(TokenDao.class), null, null);
        DeviceDao deviceDao = (DeviceDao) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(DeviceDao.class), null, null);
        UserRepository userRepository = (UserRepository) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        // The argument order differs from ProfileSettingsViewModel's constructor, which takes
        // UserRepository first.
        return new SocialAuthManager(tokenDao, deviceDao, userRepository);
    }
}
