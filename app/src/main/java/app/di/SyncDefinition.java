package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new ComponentBinder on every call from the AppComponent taken from the scope.
 */
public final class SyncDefinition extends Lambda implements Function2 {
    public static final SyncDefinition instance = new SyncDefinition();

    public SyncDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        AppComponent appComponent = (AppComponent) e.c.b.a.a.c((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) it, "it", AppComponent.class, null, null);
        return new ComponentBinder(appComponent);
    }
}
