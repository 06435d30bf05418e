/*
 * Serves as the building block passed to ModuleKt.module by AnalyticsTrackerModule. It is called
 * with the Module as receiver and saves three bean definitions into that module's root scope, then
 * returns Unit. Each definition pairs a key class with a factory singleton and uses empty
 * secondary types, default options, fresh Properties and fresh Callbacks.
 */
package app.di;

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
 * Fills a module with three Single entries: ComponentInjectorB, AppComponentHolder2 and
 * FeedComponentHolder.
 */
public final class AnalyticsTrackerModuleDefinition extends Lambda implements Function1 {
    public static final AnalyticsTrackerModuleDefinition INSTANCE = new AnalyticsTrackerModuleDefinition();

    public AnalyticsTrackerModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // One Kind.Single value is shared by all three entries, so Koin builds each type at most
        // once and then reuses it.
        Kind singleKind = Kind.Single;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        ScopeDefinition scope1 = module.getRootScope();
        // The key class and its factory are paired only here: ComponentInjectorB is built by
        // ComponentInjectorD.INSTANCE.
        scope1.save(new BeanDefinition<>(scope1, Reflection.getOrCreateKotlinClass(ComponentInjectorB.class), null, ComponentInjectorD.INSTANCE, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ScopeDefinition scope2 = module.getRootScope();
        // The false flag asks Koin not to force an override of an existing definition for the same
        // class.
        scope2.save(new BeanDefinition<>(scope2, Reflection.getOrCreateKotlinClass(AppComponentHolder2.class), null, ProgressDefinition2.INSTANCE, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ScopeDefinition scope3 = module.getRootScope();
        // FeedComponentHolder is built by AppComponentHolderFactoryC.INSTANCE; its name does not
        // match the key class.
        scope3.save(new BeanDefinition<>(scope3, Reflection.getOrCreateKotlinClass(FeedComponentHolder.class), null, AppComponentHolderFactoryC.INSTANCE, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }
}
