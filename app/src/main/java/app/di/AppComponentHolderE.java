package app.di;

import t.z.c.i;

/**
 * Holds no state; the AppComponent argument is only passed to i.f.
 */
public final class AppComponentHolderE {
    public AppComponentHolderE(AppComponent appComponent) {
        i.f(appComponent, "appComponent");
    }
}
