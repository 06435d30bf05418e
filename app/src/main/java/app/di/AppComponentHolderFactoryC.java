/*
 * A Koin definition function that builds a FeedComponentHolder around the AppComponent resolved
 * from the receiver scope. invoke forwards to t, which rejects a null scope or parameter set
 * before resolving anything and reads nothing from the parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;


/**
 * Despite its name, this builds a FeedComponentHolder from the AppComponent that getChecked
 * returns.
 */
public final class AppComponentHolderFactoryC extends Lambda implements Function2 {
    public static final AppComponentHolderFactoryC INSTANCE = new AppComponentHolderFactoryC();

    public AppComponentHolderFactoryC() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        // t makes a new holder on each call; whether Koin reuses one depends on the kind this
        // function is registered with.
        return new FeedComponentHolder(appComponent);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
