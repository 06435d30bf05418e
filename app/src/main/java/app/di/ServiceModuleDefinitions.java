/*
 * Module body lambda for ServiceModule: it saves three definitions into the receiving module's
 * root scope and returns Unit. ClassroomComponent2 is a Single from ClassroomComponent2Definition
 * and is shared after its first lookup. ResultByViewModel is a Factory from
 * ResultByViewModelDefinition and is flagged as a view model. ResultsByPresenter is a Factory from
 * SettingsModule.INSTANCE. Both factories yield a new object on each lookup.
 */
package app.di;

import app.classroom.assignment.resultsby.fragment.ResultsByPresenter;
import app.classroom.assignment.modify.launch.ResultByViewModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

public final class ServiceModuleDefinitions extends Lambda implements Function1 {
    /**
     * Stateless shared instance that ServiceModule passes to the module builder.
     */
    public static final ServiceModuleDefinitions INSTANCE = new ServiceModuleDefinitions();

    public ServiceModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module receiver = (Module) o;
        Kind factory = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        ClassroomComponent2Definition componentDefinition = ClassroomComponent2Definition.INSTANCE;
        ScopeDefinition scopeDefinition = receiver.getRootScope();
        Options options = receiver.makeOptions(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        // The null qualifier and empty secondary-type list mean lookups match on
        // ClassroomComponent2 alone; the false flag does not force replacing a prior definition.
        scopeDefinition.save(
                new BeanDefinition<>(scopeDefinition, Reflection.getOrCreateKotlinClass(ClassroomComponent2.class), null,
                        componentDefinition, Kind.Single, emptyList, options, new Properties(), new Callbacks<>()), false);
        ResultByViewModelDefinition viewModelDefinition = ResultByViewModelDefinition.INSTANCE;
        ScopeDefinition scopeDefinition2 = receiver.getRootScope();
        Options options2 = receiver.makeOptions(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        // Factory kind: each request creates a new ResultByViewModel rather than reusing one.
        BeanDefinition viewModelBean = new BeanDefinition<>(scopeDefinition2,
                Reflection.getOrCreateKotlinClass(ResultByViewModel.class), null, viewModelDefinition, factory,
                emptyList2, options2, new Properties(), new Callbacks<>());
        scopeDefinition2.save(viewModelBean, false);
        // Set on the bean after it is saved; this is the same flag Koin's viewModel DSL writes.
        viewModelBean.getProperties().set("isViewModel", true);
        SettingsModule presenterDefinition = SettingsModule.INSTANCE;
        ScopeDefinition scopeDefinition3 = receiver.getRootScope();
        Options options3 = receiver.makeOptions(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        // SettingsModule.INSTANCE serves here as the factory lambda for the presenter binding.
        scopeDefinition3.save(
                new BeanDefinition<>(scopeDefinition3, Reflection.getOrCreateKotlinClass(ResultsByPresenter.class), null,
                        presenterDefinition, factory, emptyList3, options3, new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }
}
