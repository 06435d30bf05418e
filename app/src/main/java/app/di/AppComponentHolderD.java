package app.di;

import t.z.c.i;

/**
 * Holds no state; the AppComponent argument is only handed to i.f.
 */
public final class AppComponentHolderD {
    public AppComponentHolderD(AppComponent appComponent) {
        i.f(appComponent, "appComponent");
    }
}
