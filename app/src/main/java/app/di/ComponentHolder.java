package app.di;

import t.z.c.i;

public final class ComponentHolder {
    /**
     * The argument is checked but not stored; no instance state exists.
     */
    public ComponentHolder(AppComponent appComponent) {
        i.f(appComponent, "appComponent");
    }
}
