package app.di;

public final class SessionComponentFactory extends t.z.c.j implements t.z.b.p {
    public static final SessionComponentFactory instance;

    @Override
    public Object t(Object o, Object o1) {
        // The cast throws ClassCastException if the result is not an AppComponent.
        AppComponent appComponent = (AppComponent) e.c.b.a.a.c((l0.b.b.p.a) o, "$receiver", (l0.b.b.m.a) o1, "it",
            AppComponent.class, null, null);
        return new AppComponentHolderF(appComponent);
    }

    static {
        SessionComponentFactory factory = new SessionComponentFactory();
        instance = factory;
    }

    public SessionComponentFactory() {
        super(2);
    }
}
