/*
 * Throws at construction if given a null AppComponent; otherwise holds nothing.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;


public final class AppComponentHolderE {
    public AppComponentHolderE(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
