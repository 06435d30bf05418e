/*
 * Koin definition lambda that returns a new DefaultApiClient. The module registers it as a single,
 * so Koin calls it at most once per scope and reuses the result. The scope and parameters are only
 * null-checked.
 */
package app.di.module;

import app.network.DefaultApiClient;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RepositoryDefinition extends Lambda implements Function2 {

  public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

  public RepositoryDefinition() {
    super(2);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) obj;
    org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) obj2;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(parameters, "it");
    return new DefaultApiClient();
  }
}
