package app.di;

/**
 * Each call returns a new AppComponent; DatabaseModuleDefinitions registers this definition with
 * the Single kind.
 */
public final class AppComponentDefinition extends t.z.c.j implements t.z.b.p {
    public static final AppComponentDefinition INSTANCE = new AppComponentDefinition();

    public AppComponentDefinition() {
        super(2);
    }

    @Override // t.z.b.p
    public Object t(Object receiver, Object params) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        l0.b.b.m.a parameters = (l0.b.b.m.a) params;
        t.z.c.i.f(scope, "$receiver");
        t.z.c.i.f(parameters, "it");
        return new AppComponent();
    }
}
