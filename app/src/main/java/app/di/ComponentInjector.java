/*
 * Constructing it only checks that the given AppComponent is non-null.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentInjector {
    public ComponentInjector(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
