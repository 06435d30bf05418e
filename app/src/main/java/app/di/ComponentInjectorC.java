/*
 * Koin definition function that resolves the scope's AppComponent and wraps it in a new
 * ComponentInjector on every call.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;


/**
 * Builds a ComponentInjector, which keeps no reference to the AppComponent it is given.
 */
public final class ComponentInjectorC extends Lambda implements Function2 {
  public static final ComponentInjectorC INSTANCE = new ComponentInjectorC();

  public ComponentInjectorC() {
    super(2);
  }

  /**
   * The parameters are only null-checked and otherwise ignored.
   */
  public Object t(Object receiver, Object params) {
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    Intrinsics.checkParameterIsNotNull(params, "it");
    // Koin throws if no AppComponent can be resolved. Under the Single registration in
    // DatabaseModuleDefinitions, repeated calls share one component even though each call returns
    // a new injector.
    AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
    return new ComponentInjector(appComponent);
  }

  @Override // t.z.b.p
  public Object invoke(Object receiver, Object params) {
      return t(receiver, params);
  }
}
