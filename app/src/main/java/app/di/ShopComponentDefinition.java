/*
 * Koin builder for ShopComponent. It reads AppComponent from the resolving scope and gives it to
 * the component's constructor, leaving the parameters unread.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Registered as Single under ShopComponent by RepositoryModuleDefinitions. Builds a fresh holder on each call.
 */
public final class ShopComponentDefinition extends Lambda implements Function2 {
    public static final ShopComponentDefinition INSTANCE = new ShopComponentDefinition();

    public ShopComponentDefinition() {
        // Arity 2 matches Function2: the scope comes first and the parameters second.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // This lookup fails if no AppComponent definition is loaded, because no qualifier or
        // fallback is given.
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        return new ShopComponent(appComponent);
    }
}
