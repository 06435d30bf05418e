/*
 * Koin definition function that creates an AppComponentInitializer around the AppComponent
 * resolved from its receiving scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;


/**
 * Each call wraps the AppComponent from Outlined.getChecked in a new AppComponentInitializer.
 */
public final class HandlerFactory extends Lambda implements Function2 {
  public static final HandlerFactory INSTANCE = new HandlerFactory();

  public HandlerFactory() {
    super(2);
  }

  /**
   * The parameters are null-checked and ignored; the receiver must be a Scope or the cast below
   * throws.
   */
  public Object t(Object receiver, Object params) {
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    Intrinsics.checkParameterIsNotNull(params, "it");
    // With AppComponent registered as Single in DatabaseModuleDefinitions, every initializer built
    // here receives the same component.
    AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
    return new AppComponentInitializer(appComponent);
  }

  @Override // t.z.b.p
  public Object invoke(Object receiver, Object params) {
      return t(receiver, params);
  }
}
