/*
 * Koin definition lambda for ClassroomComponent2. It resolves the AppComponent from the receiving
 * Scope and passes it to the constructor, which only null-checks it.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Registered as Single under ClassroomComponent2 by ServiceModuleDefinitions. Builds a fresh holder on each call.
 */
public final class ClassroomComponent2Definition extends Lambda implements Function2 {
    public static final ClassroomComponent2Definition INSTANCE = new ClassroomComponent2Definition();

    public ClassroomComponent2Definition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The parameters object is only null-checked; nothing in it is used.
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The AppComponent must already be resolvable here; the cast assumes the scope returns
        // that type.
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        return new ClassroomComponent2(appComponent);
    }
}
