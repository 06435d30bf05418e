/*
 * Holds no state; the constructor accepts AppComponent, rejecting null, and keeps nothing.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileComponentHolder {
    public ProfileComponentHolder(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
