/*
 * Keeps no state: the constructor only rejects a null AppComponent and stores no reference to it.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;


public final class ComponentHolder {
    public ComponentHolder(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
