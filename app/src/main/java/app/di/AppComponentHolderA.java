package app.di;

import t.z.c.i;

/**
 * Holds no state; the AppComponent argument is only passed to i.f, never stored.
 */
public final class AppComponentHolderA {
    public AppComponentHolderA(AppComponent appComponent) {
        i.f(appComponent, "appComponent");
    }
}
