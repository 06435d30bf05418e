package app.di;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state; the AppComponent argument is only checked, never stored.
 */
public final class ChatFragment2 {
    public ChatFragment2(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
    }
}
