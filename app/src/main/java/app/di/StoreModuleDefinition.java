/*
 * Module declaration run when StoreModule builds its module, saving three definitions into the
 * root scope. SessionComponentFactory builds AppComponentHolderF, and
 * ProfileSettingsViewModelDefinition builds ProfileSettingsViewModel.
 * ProfileSettingsPresenterFactory builds ProfileSettingsPresenter and resolves the view model from
 * the second entry. So a presenter request leads to a view model build, and from there to lookups
 * of UserRepository, SocialAuthManager and DeviceDao.
 */
package app.di;

import app.account.settings.ProfileSettingsPresenter;
import app.account.settings.ProfileSettingsViewModel;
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
 * Fills a module with the profile settings entries. AppComponentHolderF uses the Single kind;
 * ProfileSettingsViewModel and ProfileSettingsPresenter use Factory.
 */
public final class StoreModuleDefinition extends Lambda implements Function1 {
    public static final StoreModuleDefinition INSTANCE = new StoreModuleDefinition();

    public StoreModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Kind factoryKind = Kind.Factory;
        Kind singleKind = Kind.Single;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        ScopeDefinition scope1 = module.getRootScope();
        // This entry is Single, so SessionComponentFactory runs at most once per Koin container.
        // Eager creation is off in these options, so that happens on the first lookup.
        scope1.save(new BeanDefinition<>(scope1, Reflection.getOrCreateKotlinClass(AppComponentHolderF.class), null, SessionComponentFactory.instance, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ScopeDefinition scope2 = module.getRootScope();
        BeanDefinition viewModelDefinition2 = new BeanDefinition<>(scope2, Reflection.getOrCreateKotlinClass(ProfileSettingsViewModel.class), null, ProfileSettingsViewModelDefinition.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>());
        scope2.save(viewModelDefinition2, false);
        // The isViewModel flag goes on the view model entry only, and it is set after that entry
        // has been saved.
        viewModelDefinition2.getProperties().set("isViewModel", true);
        ScopeDefinition scope3 = module.getRootScope();
        // The presenter is Factory and its builder reads a ProfileSettingsView from the first
        // definition parameter. So it can only be requested with that parameter supplied.
        scope3.save(new BeanDefinition<>(scope3, Reflection.getOrCreateKotlinClass(ProfileSettingsPresenter.class), null, ProfileSettingsPresenterFactory.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }
}
