/*
 * Definition function that fetches the AppComponent from its receiving scope and builds a new
 * AppComponentHolder2 with it each time it runs.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;


/**
 * Builds an AppComponentHolder2, which only passes the AppComponent to t.z.c.i.f and keeps
 * nothing.
 */
public final class ProgressDefinition2 extends Lambda implements Function2 {
  public static final ProgressDefinition2 INSTANCE = new ProgressDefinition2();

  public ProgressDefinition2() {
    super(2);
  }

  /**
   * Both arguments must be non-null, but only the receiver, cast to Scope, is actually used.
   */
  public Object t(Object receiver, Object params) {
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    Intrinsics.checkParameterIsNotNull(params, "it");
    // If no AppComponent definition is reachable from this scope, Koin throws before any holder is
    // constructed.
    AppComponent appComponent = (AppComponent) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
    return new AppComponentHolder2(appComponent);
  }

  @Override // t.z.b.p
  public Object invoke(Object receiver, Object params) {
      return t(receiver, params);
  }
}
