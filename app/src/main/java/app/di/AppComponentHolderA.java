/*
 * Construction throws when the AppComponent is null; otherwise the argument is discarded.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;


public final class AppComponentHolderA {
    public AppComponentHolderA(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
