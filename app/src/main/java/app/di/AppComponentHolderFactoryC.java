package app.di;

import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;

/**
 * Despite its name, this builds a FeedComponentHolder from the AppComponent that getChecked
 * returns.
 */
public final class AppComponentHolderFactoryC extends j implements p {
    public static final AppComponentHolderFactoryC INSTANCE = new AppComponentHolderFactoryC();

    public AppComponentHolderFactoryC() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        AppComponent appComponent = (AppComponent) OutlineSupport.getChecked((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) parameters, "it", AppComponent.class, null, null);
        return new FeedComponentHolder(appComponent);
    }
}
