package app.di;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state; the AppComponent argument is only checked, never stored.
 */
public final class SuccessCallback {
    public SuccessCallback(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
