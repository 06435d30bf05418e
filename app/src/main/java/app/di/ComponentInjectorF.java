package app.di;

public final class ComponentInjectorF {
    /**
     * appComponent is passed only to t.z.c.i.f, and no field keeps it.
     */
    public ComponentInjectorF(AppComponent appComponent) {
        t.z.c.i.f(appComponent, "appComponent");
    }
}
