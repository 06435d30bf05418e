/*
 * Checks that its AppComponent argument is non-null, throwing otherwise, and keeps no reference.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentBinder {
    public ComponentBinder(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
