package app.di;

import app.common.Outlined;

/**
 * Each call wraps the AppComponent from Outlined.getChecked in a new AppComponentInitializer.
 */
public final class HandlerFactory extends t.z.c.j implements t.z.b.p {
  public static final HandlerFactory INSTANCE = new HandlerFactory();

  public HandlerFactory() {
    super(2);
  }

  @Override // t.z.b.p
  public Object t(Object receiver, Object params) {
    AppComponent appComponent = (AppComponent) Outlined.getChecked((l0.b.b.p.a) receiver, "$receiver",
            (l0.b.b.m.a) params, "it", AppComponent.class, null, null);
    return new AppComponentInitializer(appComponent);
  }
}
