package app.di;

import feedback.view.FeedbackStateContract;
import app.auth.login.LoginViewModel;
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
 * Fills a module with three entries. NetworkComponentInjector uses the Single kind; LoginViewModel
 * and FeedbackStateContract use Factory.
 */
public final class NetworkDefinition extends Lambda implements Function1 {
    public static final NetworkDefinition INSTANCE = new NetworkDefinition();

    public NetworkDefinition() {
        super(1);
    }

    public Object u(Object receiver) {
        Module module = (Module) receiver;
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        NetworkComponentInjectorFactory networkComponentInjectorFactory = NetworkComponentInjectorFactory.INSTANCE;
        ScopeDefinition holderScope = module.getRootScope();
        holderScope.save(new BeanDefinition<>(holderScope, Reflection.getOrCreateKotlinClass(NetworkComponentInjector.class), null, networkComponentInjectorFactory, Kind.Single, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        CourseDefinition loginViewModelDefinition = CourseDefinition.INSTANCE;
        ScopeDefinition viewModelScope = module.getRootScope();
        BeanDefinition viewModelDefinition = new BeanDefinition<>(viewModelScope, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, loginViewModelDefinition, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>());
        viewModelScope.save(viewModelDefinition, false);
        // W0 receives only the LoginViewModel definition, and only after it has been added to the
        // scope.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        // FeedbackStateContract instances are produced by CourseUseCaseDefinition.
        module.getRootScope().save(new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(FeedbackStateContract.class), null, CourseUseCaseDefinition.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        return u(receiver);
    }
}
