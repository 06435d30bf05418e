/*
 * Koin builder for ProfileSettingsViewModel. It resolves three dependencies from the scope in the
 * order of the constructor's arguments and passes them straight through. StoreModuleDefinition
 * registers it as a Factory, so it runs once for each view model request.
 */
package app.di;

import app.account.settings.ProfileSettingsViewModel;
import app.auth.social.SocialAuthManager;
import app.data.repository.UserRepository;
import app.database.dao.DeviceDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a ProfileSettingsViewModel from the UserRepository, the SocialAuthManager and the DeviceDao in the scope.
 */
public final class ProfileSettingsViewModelDefinition extends Lambda implements Function2 {
    public static final ProfileSettingsViewModelDefinition INSTANCE = new ProfileSettingsViewModelDefinition();

    public ProfileSettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        UserRepository userRepository = (UserRepository) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        // NetworkClientModuleDefinition registers SocialAuthManager as Single, so every view model
        // built here shares one manager. That manager also resolves its own UserRepository and
        // DeviceDao.
        SocialAuthManager socialAuthManager = (SocialAuthManager) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(SocialAuthManager.class), null, null);
        // Any of these three lookups fails if its type has no loaded definition, and nothing here
        // catches the failure.
        DeviceDao deviceDao = (DeviceDao) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(DeviceDao.class), null, null);
        return new ProfileSettingsViewModel(userRepository, socialAuthManager, deviceDao);
    }
}
