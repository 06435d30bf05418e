/*
 * A Koin definition function for AppComponentHolderB: t pulls the AppComponent out of the receiver
 * scope and passes it to the holder's constructor. invoke is the Function2 entry point that Koin
 * calls, and it just forwards to t. The parameters argument must be non-null but is never read.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;


/**
 * Registered as Single under AppComponentHolderB by AssignmentDataModuleDefinition. Builds a fresh
 * holder on each call.
 */
public final class AppComponentHolderFactoryB extends Lambda implements Function2 {
    public static final AppComponentHolderFactoryB INSTANCE = new AppComponentHolderFactoryB();

    public AppComponentHolderFactoryB() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The receiver arrives as Object and is cast to Scope, so any other receiver fails here
        // with ClassCastException; the lookup then needs an unqualified AppComponent.
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        return new AppComponentHolderB(appComponent);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
