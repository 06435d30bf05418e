package app.di;

import t.z.c.i;

public final class ComponentProvider {
    /**
     * The argument is checked but not stored; no instance state exists.
     */
    public ComponentProvider(AppComponent appComponent) {
        i.f(appComponent, "appComponent");
    }
}
