package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a StoreComponent from the scope's AppComponent; DatabaseModuleDefinitions2 binds it as
 * Single.
 */
public final class FactoryDefinition extends Lambda implements Function2 {
    public static final FactoryDefinition instance = new FactoryDefinition();

    public FactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        AppComponent appComponent = (AppComponent) e.c.b.a.a.c((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) it, "it", AppComponent.class, null, null);
        return new StoreComponent(appComponent);
    }
}
