package app.di;

import app.assignment.allresult.presenter.AssignmentAllResultViewModel;
import app.assignment.allresult.contract.AllResultStateContract;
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
 * Fills a module with three entries. AssignmentResultComponentHolder uses the Single kind;
 * AssignmentAllResultViewModel and AssignmentAllResultPresenter use Factory.
 */
public final class SyncModuleDefinition extends Lambda implements Function1 {
    public static final SyncModuleDefinition INSTANCE = new SyncModuleDefinition();

    public SyncModuleDefinition() {
        super(1);
    }

    public Object u(Object receiver) {
        Module module = (Module) receiver;
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        AssignmentResultHolderFactory holderFactory = AssignmentResultHolderFactory.INSTANCE;
        ScopeDefinition holderScope = module.getRootScope();
        holderScope.save(new BeanDefinition<>(holderScope, Reflection.getOrCreateKotlinClass(AssignmentResultComponentHolder.class), null, holderFactory, Kind.Single, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        CacheEntryFactory cacheEntryFactory = CacheEntryFactory.INSTANCE;
        ScopeDefinition viewModelScope = module.getRootScope();
        BeanDefinition viewModelDefinition = new BeanDefinition<>(viewModelScope, Reflection.getOrCreateKotlinClass(AssignmentAllResultViewModel.class), null, cacheEntryFactory, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>());
        viewModelScope.save(viewModelDefinition, false);
        // W0 receives only the view model definition.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        // ImageCacheFactory builds the presenter and asks scope.a for the view model registered
        // above.
        module.getRootScope().save(new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AllResultStateContract.class), null, ImageCacheFactory.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        return u(receiver);
    }
}
