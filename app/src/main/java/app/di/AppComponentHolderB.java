/*
 * Rejects a null AppComponent at construction and keeps no reference to it.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;


public final class AppComponentHolderB {
    public AppComponentHolderB(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
