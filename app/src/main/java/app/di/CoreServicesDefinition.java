package app.di;

import app.lesson.language.LessonSearchViewModel;
import search.library.SearchLibraryPresenter;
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
 * Fills a module with three entries. ComponentInjector uses the Single kind; LessonSearchViewModel
 * and SearchLibraryPresenter use Factory.
 */
public final class CoreServicesDefinition extends Lambda implements Function1 {
    public static final CoreServicesDefinition INSTANCE = new CoreServicesDefinition();

    public CoreServicesDefinition() {
        super(1);
    }

    public Object u(Object receiver) {
        Module module = (Module) receiver;
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        ComponentInjectorC componentInjectorFactory = ComponentInjectorC.INSTANCE;
        ScopeDefinition holderScope = module.getRootScope();
        holderScope.save(new BeanDefinition<>(holderScope, Reflection.getOrCreateKotlinClass(ComponentInjector.class), null, componentInjectorFactory, Kind.Single, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ResultUseCaseDefinition resultUseCaseDefinition = ResultUseCaseDefinition.INSTANCE;
        ScopeDefinition viewModelScope = module.getRootScope();
        BeanDefinition viewModelDefinition = new BeanDefinition<>(viewModelScope, Reflection.getOrCreateKotlinClass(LessonSearchViewModel.class), null, resultUseCaseDefinition, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>());
        viewModelScope.save(viewModelDefinition, false);
        // Only the LessonSearchViewModel definition is kept in a local, so W0 can receive it after
        // it is added to the scope.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        module.getRootScope().save(new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SearchLibraryPresenter.class), null, ResultDefinition2.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        return u(receiver);
    }
}
