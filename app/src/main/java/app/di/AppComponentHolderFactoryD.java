/*
 * A Koin definition function that yields an AppComponentHolderC built from the scope's
 * AppComponent. invoke delegates to t, which null-checks both arguments, resolves the component by
 * class with no qualifier, and constructs the holder.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;


/**
 * Builds an AppComponentHolderC, not a D, from the AppComponent that getChecked returns. The
 * letters do not match.
 */
public final class AppComponentHolderFactoryD extends Lambda implements Function2 {
    public static final AppComponentHolderFactoryD INSTANCE = new AppComponentHolderFactoryD();
    /**
     * A second name for the same object as INSTANCE, so either field can be passed where this
     * definition function is needed.
     */
    public static final AppComponentHolderFactoryD instance = INSTANCE;

    public AppComponentHolderFactoryD() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Resolution fails with a Koin error if no unqualified AppComponent is visible from this
        // scope.
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        return new AppComponentHolderC(appComponent);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
