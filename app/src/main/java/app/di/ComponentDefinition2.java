/*
 * Koin definition that resolves AppComponent from the calling scope and returns a new
 * SuccessCallback built on it.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a new SplashInitializer on every call from the AppComponent taken from the scope.
 */
public final class ComponentDefinition2 extends Lambda implements Function2 {
    public static final ComponentDefinition2 instance = new ComponentDefinition2();

    public ComponentDefinition2() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The parameters must be non-null even though nothing here reads them.
        Intrinsics.checkParameterIsNotNull(it, "it");
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        // The returned object is a SuccessCallback; callers receive it typed only as Object.
        return new SuccessCallback(appComponent);
    }
}
