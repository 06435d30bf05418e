package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentInjectorF {
    /**
     * appComponent is passed only to Intrinsics.checkParameterIsNotNull, and no field keeps it.
     */
    public ComponentInjectorF(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
