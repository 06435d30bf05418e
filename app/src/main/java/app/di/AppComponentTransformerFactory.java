package app.di;

import app.tools.outline.support.OutlineSupport;
import t.z.b.p;
import t.z.c.j;

/**
 * Despite the transformer name, this builds a ClassroomScreen2 from the AppComponent that
 * getChecked returns.
 */
public final class AppComponentTransformerFactory extends j implements p {
    public static final AppComponentTransformerFactory INSTANCE = new AppComponentTransformerFactory();

    public AppComponentTransformerFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        AppComponent appComponent = (AppComponent) OutlineSupport.getChecked((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) parameters, "it", AppComponent.class, null, null);
        return new ClassroomScreen2(appComponent);
    }
}
