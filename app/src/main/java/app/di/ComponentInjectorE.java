package app.di;

public final class ComponentInjectorE {
    /**
     * appComponent is passed only to t.z.c.i.f, and no field keeps it.
     */
    public ComponentInjectorE(AppComponent appComponent) {
        t.z.c.i.f(appComponent, "appComponent");
    }
}
