/*
 * Holds no state; its constructor only rejects a null AppComponent argument.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class AppComponentHolder2 {
    public AppComponentHolder2(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
