/*
 * Throws when given a null AppComponent; otherwise it keeps nothing.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class SplashInitializer {
    public SplashInitializer(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
