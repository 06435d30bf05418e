package app.di;

/**
 * Keeps no state. appComponent goes only to f and is then dropped.
 */
public final class ProfileComponentHolder {
    public ProfileComponentHolder(AppComponent appComponent) {
        t.z.c.i.f(appComponent, "appComponent");
    }
}
