/*
 * Construction fails on a null AppComponent; the argument is never stored.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;


public final class AppComponentHolderD {
    public AppComponentHolderD(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
