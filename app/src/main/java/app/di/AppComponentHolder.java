/*
 * Accepts an AppComponent, throws if it is null, and keeps no reference to it.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class AppComponentHolder {
    public AppComponentHolder(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
