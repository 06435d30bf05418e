package app.di.module;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Definition for the ChatMarker entry in AppModule under singleKind; it uses neither argument.
 */
public final class MarkerDefinition extends Lambda implements Function2 {

  public static final MarkerDefinition INSTANCE = new MarkerDefinition();

  public MarkerDefinition() {
    super(2);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    l0.b.b.p.a scope = (l0.b.b.p.a) obj;
    l0.b.b.m.a parameters = (l0.b.b.m.a) obj2;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(parameters, "it");
    return new ChatMarker();
  }
}
