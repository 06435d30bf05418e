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

/**
 * appModule is built once when this class loads, and the same instance is shared by every reader.
 */
public final class AppModule {

  public static final l0.b.b.l.a appModule = t.a.a.a.u0.m.l1.a.u0(false, false, ModuleConfigurer.INSTANCE, 3);

  public static final class ModuleConfigurer extends Lambda implements Function1 {

    public static final ModuleConfigurer INSTANCE = new ModuleConfigurer();

    public ModuleConfigurer() {
      super(1);
    }

    /**
     * Registers four entries: DefaultApiClient and ChatMarker as singleKind, then ChatViewModel
     * and ChatAttachmentView as factoryKind. ServiceDefinition casts its dependency to
     * DefaultApiClient, and ViewModelDefinition casts one to ChatViewModel, so those two entries
     * must stay here.
     */
    @Override
    public Object invoke(Object obj) {
      l0.b.b.h.c factoryKind = l0.b.b.h.c.Factory;
      l0.b.b.h.c singleKind = l0.b.b.h.c.Single;
      l0.b.b.l.a module = (l0.b.b.l.a) obj;
      Intrinsics.checkNotNullParameter(module, "$receiver");
      l0.b.b.p.b repositoryScope = module.a;
      l0.b.b.h.d repositoryOptions = module.a(false, false);
      RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
      EmptyList emptyList = EmptyList.INSTANCE;
      // Every entry gets its own options object and EmptyList.INSTANCE; no entry is given a name.
      l0.b.b.h.a repositoryBean = new l0.b.b.h.a(repositoryScope, Reflection.a(DefaultApiClient.class), null, repositoryDefinition, singleKind, emptyList, repositoryOptions, null, null, 384);
      l0.b.b.p.b.a(repositoryScope, repositoryBean, false, 2);
      l0.b.b.p.b markerScope = module.a;
      l0.b.b.h.d markerOptions = module.a(false, false);
      MarkerDefinition markerDefinition = MarkerDefinition.INSTANCE;
      EmptyList emptyList2 = EmptyList.INSTANCE;
      l0.b.b.h.a markerBean = new l0.b.b.h.a(markerScope, Reflection.a(ChatMarker.class), null, markerDefinition, singleKind, emptyList2, markerOptions, null, null, 384);
      l0.b.b.p.b.a(markerScope, markerBean, false, 2);
      l0.b.b.p.b serviceScope = module.a;
      l0.b.b.h.d serviceOptions = module.a(false, false);
      ServiceDefinition serviceDefinition = ServiceDefinition.INSTANCE;
      EmptyList emptyList3 = EmptyList.INSTANCE;
      l0.b.b.h.a serviceBean = new l0.b.b.h.a(serviceScope, Reflection.a(ChatViewModel.class), null, serviceDefinition, factoryKind, emptyList3, serviceOptions, null, null, 384);
      l0.b.b.p.b.a(serviceScope, serviceBean, false, 2);
      t.a.a.a.u0.m.l1.a.W0(serviceBean);
      l0.b.b.p.b viewModelScope = module.a;
      l0.b.b.h.d viewModelOptions = module.a(false, false);
      ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
      EmptyList emptyList4 = EmptyList.INSTANCE;
      // Keyed by ChatAttachmentView, while its definition builds a ChatPresenter.
      l0.b.b.h.a viewModelBean = new l0.b.b.h.a(viewModelScope, Reflection.a(ChatAttachmentView.class), null, viewModelDefinition, factoryKind, emptyList4, viewModelOptions, null, null, 384);
      l0.b.b.p.b.a(viewModelScope, viewModelBean, false, 2);
      return Unit.INSTANCE;
    }
  }
}
