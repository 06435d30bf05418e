/*
 * Koin definition function that resolves AppComponent from the receiving scope and wraps it in a
 * new AppComponentHolderE on each call, while the parameters argument is only null-checked.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ComponentFactory extends Lambda implements Function2 {
    public static final ComponentFactory instance;

    public Object t(Object o, Object o1) {
        // The cast throws ClassCastException if the result is not an AppComponent.
        Intrinsics.checkParameterIsNotNull(o, "$receiver");
        Intrinsics.checkParameterIsNotNull(o1, "it");
        AppComponent appComponent = (AppComponent) ((Scope) o).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        return new AppComponentHolderE(appComponent);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return t(o, o1);
    }

    static {
        ComponentFactory factory = new ComponentFactory();
        instance = factory;
    }

    public ComponentFactory() {
        // Arity 2 covers the scope receiver and the definition parameters, both routed through
        // invoke to t.
        super(2);
    }
}
