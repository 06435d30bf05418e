/*
 * Stores no state; constructing it only checks that the AppComponent argument is non-null.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;


public final class ComponentProvider {
    public ComponentProvider(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
