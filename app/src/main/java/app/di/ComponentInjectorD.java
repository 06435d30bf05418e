package app.di;

import app.common.Outlined;

/**
 * Builds a ComponentInjectorB, which keeps no reference to the AppComponent it is passed.
 */
public final class ComponentInjectorD extends t.z.c.j implements t.z.b.p {
  public static final ComponentInjectorD INSTANCE = new ComponentInjectorD();

  public ComponentInjectorD() {
    super(2);
  }

  @Override // t.z.b.p
  public Object t(Object receiver, Object params) {
    AppComponent appComponent = (AppComponent) Outlined.getChecked((l0.b.b.p.a) receiver, "$receiver",
            (l0.b.b.m.a) params, "it", AppComponent.class, null, null);
    return new ComponentInjectorB(appComponent);
  }
}
