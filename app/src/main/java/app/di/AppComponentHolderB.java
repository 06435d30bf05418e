package app.di;

import t.z.c.i;

/**
 * Holds no state; the AppComponent argument goes to i.f and is not kept.
 */
public final class AppComponentHolderB {
    public AppComponentHolderB(AppComponent appComponent) {
        i.f(appComponent, "appComponent");
    }
}
