/*
 * Koin factory function that resolves the AppComponent from the scope and passes it to a new
 * SettingsComponentHolder, whose constructor only null-checks it.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Wraps the AppComponent obtained through c in a new SettingsComponentHolder, which keeps no
 * reference to it.
 */
public final class SettingsHolderFactory extends Lambda implements Function2 {
    public static final SettingsHolderFactory INSTANCE = new SettingsHolderFactory();

    public SettingsHolderFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // A scope without an AppComponent definition makes this lookup fail, so no holder is
        // returned; the definition parameters play no part.
        AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
        return new SettingsComponentHolder(appComponent);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
