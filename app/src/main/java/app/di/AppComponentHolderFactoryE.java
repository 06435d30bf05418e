package app.di;

import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;

/**
 * Builds an AppComponentHolderD, not an E. The letter differs from the factory's own name.
 */
public final class AppComponentHolderFactoryE extends j implements p {
    public static final AppComponentHolderFactoryE INSTANCE = new AppComponentHolderFactoryE();

    public AppComponentHolderFactoryE() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        AppComponent appComponent = (AppComponent) OutlineSupport.getChecked((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) parameters, "it", AppComponent.class, null, null);
        return new AppComponentHolderD(appComponent);
    }
}
