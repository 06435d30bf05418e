package app.di;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state; the AppComponent argument is only checked, never stored.
 */
public final class ProfileComponent {
    public ProfileComponent(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
