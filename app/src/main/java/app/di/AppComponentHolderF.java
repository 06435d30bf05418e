/*
 * Only null-checks the AppComponent passed in, throwing on null, storing nothing.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;


public final class AppComponentHolderF {
    public AppComponentHolderF(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
