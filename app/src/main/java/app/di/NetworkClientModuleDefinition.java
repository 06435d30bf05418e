/*
 * Module declaration run when NetworkClientModule builds its module. OnboardingDefinition builds
 * ComponentInjectorE and SocialAuthManagerDefinition builds SocialAuthManager. Both are Single, so
 * each builder runs at most once per Koin container and later lookups share that object. That is
 * why view models from ProfileSettingsViewModelDefinition all share one SocialAuthManager.
 */
package app.di;

import app.auth.social.SocialAuthManager;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Fills a module with two Single entries: ComponentInjectorE and the SocialAuthManager.
 */
public final class NetworkClientModuleDefinition extends Lambda implements Function1 {
    public static final NetworkClientModuleDefinition INSTANCE = new NetworkClientModuleDefinition();

    public NetworkClientModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Kind singleKind = Kind.Single;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        ScopeDefinition scope1 = module.getRootScope();
        // These options keep override and eager creation off, so the injector is built on its
        // first lookup rather than at startup.
        scope1.save(new BeanDefinition<>(scope1, Reflection.getOrCreateKotlinClass(ComponentInjectorE.class), null, OnboardingDefinition.INSTANCE, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ScopeDefinition scope2 = module.getRootScope();
        // SocialAuthManagerDefinition resolves TokenDao, DeviceDao and UserRepository, so those
        // must come from some loaded module by the time of the first SocialAuthManager lookup.
        scope2.save(new BeanDefinition<>(scope2, Reflection.getOrCreateKotlinClass(SocialAuthManager.class), null, SocialAuthManagerDefinition.INSTANCE, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }
}
