package app.di;

public final class ComponentInjector {
    /**
     * appComponent is passed only to t.z.c.i.f, and no field keeps it.
     */
    public ComponentInjector(AppComponent appComponent) {
        t.z.c.i.f(appComponent, "appComponent");
    }
}
