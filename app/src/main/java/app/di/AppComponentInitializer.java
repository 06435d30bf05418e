/*
 * Null-checks its AppComponent argument, throwing on null, and stores nothing afterwards.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class AppComponentInitializer {
    public AppComponentInitializer(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
