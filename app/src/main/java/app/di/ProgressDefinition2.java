package app.di;

import app.common.Outlined;

/**
 * Builds an AppComponentHolder2, which only passes the AppComponent to t.z.c.i.f and keeps
 * nothing.
 */
public final class ProgressDefinition2 extends t.z.c.j implements t.z.b.p {
  public static final ProgressDefinition2 INSTANCE = new ProgressDefinition2();

  public ProgressDefinition2() {
    super(2);
  }

  @Override // t.z.b.p
  public Object t(Object receiver, Object params) {
    AppComponent appComponent = (AppComponent) Outlined.getChecked((l0.b.b.p.a) receiver, "$receiver",
            (l0.b.b.m.a) params, "it", AppComponent.class, null, null);
    return new AppComponentHolder2(appComponent);
  }
}
