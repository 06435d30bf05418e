package app.di;

public final class ComponentInjectorB {
    /**
     * appComponent is passed only to t.z.c.i.f, and no field keeps it.
     */
    public ComponentInjectorB(AppComponent appComponent) {
        t.z.c.i.f(appComponent, "appComponent");
    }
}
