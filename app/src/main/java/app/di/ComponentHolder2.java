/*
 * Rejects a null AppComponent with an exception and otherwise holds no state.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentHolder2 {
    public ComponentHolder2(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
