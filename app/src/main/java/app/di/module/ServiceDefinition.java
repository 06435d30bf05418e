/*
 * Koin factory lambda that builds a new ChatViewModel around the DefaultApiClient resolved from
 * the calling scope. It ignores the definition parameters except for a null check.
 */
package app.di.module;

import app.chat.attachment.ChatViewModel;
import app.network.DefaultApiClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ServiceDefinition extends Lambda implements Function2 {

  public static final ServiceDefinition INSTANCE = new ServiceDefinition();

  public ServiceDefinition() {
    super(2);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) obj;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(obj2, "it");
    // DefaultApiClient is resolved with no qualifier and no parameters, so it returns the shared
    // single, and it fails if that single is not registered.
    DefaultApiClient defaultApiClient = (DefaultApiClient) scope.get(Reflection.getOrCreateKotlinClass(DefaultApiClient.class), null, null);
    return new ChatViewModel(defaultApiClient);
  }
}
