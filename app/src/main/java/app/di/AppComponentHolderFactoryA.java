package app.di;

import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;

/**
 * Registered as Single under AppComponentHolderA by AssignmentRouterModuleDefinition. Builds a
 * fresh holder on each call.
 */
public final class AppComponentHolderFactoryA extends j implements p {
    public static final AppComponentHolderFactoryA INSTANCE = new AppComponentHolderFactoryA();

    public AppComponentHolderFactoryA() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        AppComponent appComponent = (AppComponent) OutlineSupport.getChecked((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) parameters, "it", AppComponent.class, null, null);
        return new AppComponentHolderA(appComponent);
    }
}
