package app.di;

/**
 * Wraps the AppComponent obtained through c in a new AnalyticsComponentInjector.
 */
public final class PresenterFactory extends t.z.c.j implements t.z.b.p {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        AppComponent appComponent = (AppComponent) e.c.b.a.a.c((l0.b.b.p.a) receiver, "$receiver", (l0.b.b.m.a) parameters, "it", AppComponent.class, null, null);
        return new AnalyticsComponentInjector(appComponent);
    }
}
