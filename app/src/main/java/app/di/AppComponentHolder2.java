package app.di;

public final class AppComponentHolder2 {
    /**
     * appComponent is passed only to t.z.c.i.f, and no field keeps it.
     */
    public AppComponentHolder2(AppComponent appComponent) {
        t.z.c.i.f(appComponent, "appComponent");
    }
}
