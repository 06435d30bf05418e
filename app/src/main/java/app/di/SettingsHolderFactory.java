package app.di;

/**
 * Wraps the AppComponent obtained through c in a new SettingsComponentHolder, which keeps no
 * reference to it.
 */
public final class SettingsHolderFactory extends t.z.c.j implements t.z.b.p {
    public static final SettingsHolderFactory INSTANCE = new SettingsHolderFactory();

    public SettingsHolderFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        AppComponent appComponent = (AppComponent) e.c.b.a.a.c((l0.b.b.p.a) receiver, "$receiver", (l0.b.b.m.a) parameters, "it", AppComponent.class, null, null);
        return new SettingsComponentHolder(appComponent);
    }
}
