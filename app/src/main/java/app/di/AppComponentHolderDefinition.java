/*
 * Koin definition that looks up the AppComponent in the calling scope and wraps it in an
 * AppComponentHolder.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds the AppComponentHolder that ClassroomModule2Definitions binds as Single, from the
 * AppComponent in the scope.
 */
public final class AppComponentHolderDefinition extends Lambda implements Function2 {
    public static final AppComponentHolderDefinition instance = new AppComponentHolderDefinition();

    public AppComponentHolderDefinition() {
        // Arity 2: the scope receiver and the definition parameters, which are checked but not
        // read.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // No qualifier and no parameters; Koin throws if no AppComponent binding is reachable.
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        return new AppComponentHolder(appComponent);
    }
}
