/*
 * A Koin definition function that returns an AppComponentHolderD wrapping the AppComponent from
 * the receiver scope. invoke forwards to t. t checks that neither argument is null, resolves the
 * component by class alone, and builds the holder.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;


/**
 * Builds an AppComponentHolderD, not an E. The letter differs from the factory's own name.
 */
public final class AppComponentHolderFactoryE extends Lambda implements Function2 {
    public static final AppComponentHolderFactoryE INSTANCE = new AppComponentHolderFactoryE();
    /**
     * Refers to the same singleton object as INSTANCE.
     */
    public static final AppComponentHolderFactoryE instance = INSTANCE;

    public AppComponentHolderFactoryE() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The unqualified AppComponent is the only dependency, and a scope without it makes Koin
        // throw here.
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        return new AppComponentHolderD(appComponent);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
