package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the AppComponentHolder that ClassroomModule2Definitions binds as Single, from the
 * AppComponent in the scope.
 */
public final class AppComponentHolderDefinition extends Lambda implements Function2 {
    public static final AppComponentHolderDefinition instance = new AppComponentHolderDefinition();

    public AppComponentHolderDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        AppComponent appComponent = (AppComponent) e.c.b.a.a.c((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) it, "it", AppComponent.class, null, null);
        return new AppComponentHolder(appComponent);
    }
}
