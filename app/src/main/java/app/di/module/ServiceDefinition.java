package app.di.module;

import app.chat.attachment.ChatViewModel;
import app.network.DefaultApiClient;

import e.c.b.a.GeneratedOutlineSupport;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Definition for the ChatViewModel entry, registered under factoryKind in AppModule.
 */
public final class ServiceDefinition extends Lambda implements Function2 {

  public static final ServiceDefinition INSTANCE = new ServiceDefinition();

  public ServiceDefinition() {
    super(2);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    // The result is cast to DefaultApiClient, so any other type there throws ClassCastException.
    DefaultApiClient defaultApiClient = (DefaultApiClient) GeneratedOutlineSupport.c((l0.b.b.p.a) obj, "$receiver",
        (l0.b.b.m.a) obj2, "it", DefaultApiClient.class, null, null);
    return new ChatViewModel(defaultApiClient);
  }
}
