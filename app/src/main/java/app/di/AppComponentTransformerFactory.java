/*
 * A Koin definition function that resolves AppComponent from the receiver scope and returns a new
 * ClassroomScreen2 built on it. invoke forwards to t. The parameters are null-checked only and
 * play no part in the result.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;


/**
 * Despite the transformer name, this builds a ClassroomScreen2 from the AppComponent that
 * getChecked returns.
 */
public final class AppComponentTransformerFactory extends Lambda implements Function2 {
    public static final AppComponentTransformerFactory INSTANCE = new AppComponentTransformerFactory();

    public AppComponentTransformerFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The receiver is cast to Scope after the null check, and the lookup uses no qualifier and
        // passes no parameters down.
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        return new ClassroomScreen2(appComponent);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
