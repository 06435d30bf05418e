/*
 * Builds a Koin module, appModule, whose configuration lambda ModuleConfigurer registers four
 * definitions in the module's root scope. DefaultApiClient and ChatMarker are registered as
 * singles, while ChatViewModel and ChatAttachmentView are registered as factories. Each
 * registration pairs a type with a definition lambda object, and each of those objects is invoked
 * by Koin when the type is resolved. The factories form a chain: ChatViewModel resolves
 * DefaultApiClient from the scope, and the ChatAttachmentView definition resolves ChatViewModel,
 * so the registrations must all be in the same module or scope for resolution to succeed.
 */
package app.di.module;

import app.chat.attachment.ChatViewModel;
import app.chat.permission.contract.ChatAttachmentView;
import app.network.DefaultApiClient;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;
import org.koin.dsl.ModuleKt;

public final class AppModule {

  /**
   * Created once when the class loads. Both flags are false, so definitions are built lazily on
   * first request rather than at start, and they are not allowed to override existing ones.
   */
  public static final Module appModule = ModuleKt.module(false, false, ModuleConfigurer.INSTANCE);

  public static final class ModuleConfigurer extends Lambda implements Function1 {

    public static final ModuleConfigurer INSTANCE = new ModuleConfigurer();

    public ModuleConfigurer() {
      super(1);
    }

    @Override
    public Object invoke(Object obj) {
      // Single definitions produce one shared instance per scope, and factory definitions produce
      // a new instance on every resolution.
      Kind factoryKind = Kind.Factory;
      Kind singleKind = Kind.Single;
      Module module = (Module) obj;
      Intrinsics.checkNotNullParameter(module, "$receiver");
      ScopeDefinition repositoryScope = module.getRootScope();
      Options repositoryOptions = module.makeOptions(false, false);
      RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
      EmptyList emptyList = EmptyList.INSTANCE;
      // Registered with no qualifier, no secondary types and fresh properties and callbacks, so
      // DefaultApiClient is resolved only by its exact class.
      BeanDefinition repositoryBean = new BeanDefinition(repositoryScope, Reflection.getOrCreateKotlinClass(DefaultApiClient.class), null, repositoryDefinition, singleKind, emptyList, repositoryOptions, new Properties(), new Callbacks());
      // The false argument is the override flag, so this definition may not replace an earlier one
      // for the same type.
      repositoryScope.save(repositoryBean, false);
      ScopeDefinition markerScope = module.getRootScope();
      Options markerOptions = module.makeOptions(false, false);
      MarkerDefinition markerDefinition = MarkerDefinition.INSTANCE;
      EmptyList emptyList2 = EmptyList.INSTANCE;
      BeanDefinition markerBean = new BeanDefinition(markerScope, Reflection.getOrCreateKotlinClass(ChatMarker.class), null, markerDefinition, singleKind, emptyList2, markerOptions, new Properties(), new Callbacks());
      markerScope.save(markerBean, false);
      ScopeDefinition serviceScope = module.getRootScope();
      Options serviceOptions = module.makeOptions(false, false);
      ServiceDefinition serviceDefinition = ServiceDefinition.INSTANCE;
      EmptyList emptyList3 = EmptyList.INSTANCE;
      // As a factory, this gives each request its own ChatViewModel, and each one is built around
      // the shared single DefaultApiClient.
      BeanDefinition serviceBean = new BeanDefinition(serviceScope, Reflection.getOrCreateKotlinClass(ChatViewModel.class), null, serviceDefinition, factoryKind, emptyList3, serviceOptions, new Properties(), new Callbacks());
      serviceScope.save(serviceBean, false);
      // Marked as a view model (koin-androidx-viewmodel's setIsViewModel).
      serviceBean.getProperties().set("isViewModel", true);
      ScopeDefinition viewModelScope = module.getRootScope();
      Options viewModelOptions = module.makeOptions(false, false);
      ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
      EmptyList emptyList4 = EmptyList.INSTANCE;
      // Although it is registered under ChatAttachmentView, the definition returns a ChatPresenter
      // and needs a ChatScreenView to be passed as a parameter when it is resolved.
      BeanDefinition viewModelBean = new BeanDefinition(viewModelScope, Reflection.getOrCreateKotlinClass(ChatAttachmentView.class), null, viewModelDefinition, factoryKind, emptyList4, viewModelOptions, new Properties(), new Callbacks());
      viewModelScope.save(viewModelBean, false);
      return Unit.INSTANCE;
    }
  }
}
