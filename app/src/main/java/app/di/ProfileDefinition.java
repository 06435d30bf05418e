package app.di;

import app.data.repository.UserRepository;
import app.auth.createaccount.CreateAccountViewModel;
import app.changepassword.view.PasswordContract;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Fills a module with four entries. CreateAccountComponentHolder and UserRepository use the Single
 * kind; CreateAccountViewModel and CreateAccountPresenter use Factory.
 */
public final class ProfileDefinition extends Lambda implements Function1 {
    public static final ProfileDefinition INSTANCE = new ProfileDefinition();

    public ProfileDefinition() {
        super(1);
    }

    public Object u(Object receiver) {
        Module module = (Module) receiver;
        Kind factoryKind = Kind.Factory;
        Kind singleKind = Kind.Single;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        ScopeDefinition holderScope = module.getRootScope();
        holderScope.save(new BeanDefinition<>(holderScope, Reflection.getOrCreateKotlinClass(CreateAccountComponentHolder.class), null, CreateAccountHolderFactory.INSTANCE, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ScopeDefinition repositoryScope = module.getRootScope();
        repositoryScope.save(new BeanDefinition<>(repositoryScope, Reflection.getOrCreateKotlinClass(UserRepository.class), null, ViewModelFactory.INSTANCE, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ScopeDefinition viewModelScope = module.getRootScope();
        // InteractorFactory obtains the UserRepository registered just above, plus a
        // SocialAuthManager.
        BeanDefinition viewModelDefinition = new BeanDefinition<>(viewModelScope, Reflection.getOrCreateKotlinClass(CreateAccountViewModel.class), null, InteractorFactory.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>());
        viewModelScope.save(viewModelDefinition, false);
        // W0 receives only the CreateAccountViewModel definition.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        // DownloaderFactory builds the presenter around the CreateAccountViewModel registered
        // above.
        module.getRootScope().save(new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(PasswordContract.class), null, DownloaderFactory.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        return u(receiver);
    }
}
