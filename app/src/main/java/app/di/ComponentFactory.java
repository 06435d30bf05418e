package app.di;

public final class ComponentFactory extends t.z.c.j implements t.z.b.p {
    public static final ComponentFactory instance;

    @Override
    public Object t(Object o, Object o1) {
        // The cast throws ClassCastException if the result is not an AppComponent.
        AppComponent appComponent = (AppComponent) e.c.b.a.a.c((l0.b.b.p.a) o, "$receiver", (l0.b.b.m.a) o1, "it",
            AppComponent.class, null, null);
        return new AppComponentHolderE(appComponent);
    }

    static {
        ComponentFactory factory = new ComponentFactory();
        instance = factory;
    }

    public ComponentFactory() {
        super(2);
    }
}
