package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class StorageComponentHolder {
    /**
     * Rejects a null AppComponent but keeps no reference to it.
     */
    public StorageComponentHolder(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
