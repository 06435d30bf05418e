package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessCallback {
    /**
     * Rejects a null AppComponent but keeps no reference to it.
     */
    public SuccessCallback(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
