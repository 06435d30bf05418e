package app.di;

import app.onboarding.landing.AuthenticationViewModel;
import app.classroom.view.SectionPresenterContract;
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
 * Fills a module with three entries. AnalyticsComponentInjector uses the Single kind;
 * AuthenticationViewModel and ClassroomPresenter use Factory.
 */
public final class AnalyticsDefinition extends Lambda implements Function1 {
    public static final AnalyticsDefinition INSTANCE = new AnalyticsDefinition();

    public AnalyticsDefinition() {
        super(1);
    }

    public Object u(Object receiver) {
        Module module = (Module) receiver;
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        PresenterFactory presenterFactory = PresenterFactory.INSTANCE;
        ScopeDefinition holderScope = module.getRootScope();
        holderScope.save(new BeanDefinition<>(holderScope, Reflection.getOrCreateKotlinClass(AnalyticsComponentInjector.class), null, presenterFactory, Kind.Single, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        RouterFactory routerFactory = RouterFactory.INSTANCE;
        ScopeDefinition viewModelScope = module.getRootScope();
        BeanDefinition viewModelDefinition = new BeanDefinition<>(viewModelScope, Reflection.getOrCreateKotlinClass(AuthenticationViewModel.class), null, routerFactory, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>());
        viewModelScope.save(viewModelDefinition, false);
        // W0 receives only the AuthenticationViewModel definition.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        // SyncWorkerFactory builds ClassroomPresenter and asks scope.a for the
        // AuthenticationViewModel registered just above.
        module.getRootScope().save(new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SectionPresenterContract.class), null, SyncWorkerFactory.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        return u(receiver);
    }
}
