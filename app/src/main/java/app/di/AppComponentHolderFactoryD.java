package app.di;

import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;

/**
 * Builds an AppComponentHolderC, not a D, from the AppComponent that getChecked returns. The
 * letters do not match.
 */
public final class AppComponentHolderFactoryD extends j implements p {
    public static final AppComponentHolderFactoryD INSTANCE = new AppComponentHolderFactoryD();

    public AppComponentHolderFactoryD() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        AppComponent appComponent = (AppComponent) OutlineSupport.getChecked((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) parameters, "it", AppComponent.class, null, null);
        return new AppComponentHolderC(appComponent);
    }
}
