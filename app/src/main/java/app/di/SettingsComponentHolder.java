package app.di;

/**
 * Keeps no state. appComponent goes only to f and is then dropped.
 */
public final class SettingsComponentHolder {
    public SettingsComponentHolder(AppComponent appComponent) {
        t.z.c.i.f(appComponent, "appComponent");
    }
}
