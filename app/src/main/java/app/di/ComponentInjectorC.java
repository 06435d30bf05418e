package app.di;

import app.common.Outlined;

/**
 * Builds a ComponentInjector, which keeps no reference to the AppComponent it is given.
 */
public final class ComponentInjectorC extends t.z.c.j implements t.z.b.p {
  public static final ComponentInjectorC INSTANCE = new ComponentInjectorC();

  public ComponentInjectorC() {
    super(2);
  }

  @Override // t.z.b.p
  public Object t(Object receiver, Object params) {
    AppComponent appComponent = (AppComponent) Outlined.getChecked((l0.b.b.p.a) receiver, "$receiver",
            (l0.b.b.m.a) params, "it", AppComponent.class, null, null);
    return new ComponentInjector(appComponent);
  }
}
