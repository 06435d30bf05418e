/*
 * Koin definition that resolves AppComponent from the calling scope and wraps it in a
 * StoreComponent.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a StoreComponent from the scope's AppComponent; DatabaseModuleDefinitions2 binds it as
 * Single.
 */
public final class FactoryDefinition extends Lambda implements Function2 {
    /**
     * Passed by DatabaseModuleDefinitions2 as the definition of its first binding.
     */
    public static final FactoryDefinition instance = new FactoryDefinition();

    public FactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Koin caches a Single result, so this lookup runs only when the first StoreComponent is
        // created.
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        return new StoreComponent(appComponent);
    }
}
