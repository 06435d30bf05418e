/*
 * Koin factory function that resolves the AppComponent from the scope and passes it to a new
 * LoginComponentHolder, whose constructor only checks it for null.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Wraps the AppComponent obtained through c in a new LoginComponentHolder, which keeps no
 * reference to it.
 */
public final class LoginHolderFactory extends Lambda implements Function2 {
    public static final LoginHolderFactory INSTANCE = new LoginHolderFactory();

    public LoginHolderFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The AppComponent must be defined in the resolving scope; without it the lookup fails
        // before any holder is created.
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        return new LoginComponentHolder(appComponent);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
