package app.di;

import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;

/**
 * Registered as Single under AppComponentHolderB by AssignmentDataModuleDefinition. Builds a fresh
 * holder on each call.
 */
public final class AppComponentHolderFactoryB extends j implements p {
    public static final AppComponentHolderFactoryB INSTANCE = new AppComponentHolderFactoryB();

    public AppComponentHolderFactoryB() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        AppComponent appComponent = (AppComponent) OutlineSupport.getChecked((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) parameters, "it", AppComponent.class, null, null);
        return new AppComponentHolderB(appComponent);
    }
}
