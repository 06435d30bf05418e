package app.di;

import app.common.Outlined;

/**
 * Builds a ComponentInjectorE, which holds no reference to the AppComponent it receives.
 */
public final class OnboardingDefinition extends t.z.c.j implements t.z.b.p {
  public static final OnboardingDefinition INSTANCE = new OnboardingDefinition();

  public OnboardingDefinition() {
    super(2);
  }

  @Override // t.z.b.p
  public Object t(Object receiver, Object params) {
    AppComponent appComponent = (AppComponent) Outlined.getChecked((l0.b.b.p.a) receiver, "$receiver",
            (l0.b.b.m.a) params, "it", AppComponent.class, null, null);
    return new ComponentInjectorE(appComponent);
  }
}
