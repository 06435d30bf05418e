package app.di;

import app.data.repository.ClassroomRepository;
import app.data.repository.DefaultApiRepository;
import app.classroom.dashboard.ClassroomListViewModel;
import app.classroom.list.ImageUploadView;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Fills a module with five entries. StorageComponentHolder, ClassroomRepository and
 * DefaultApiRepository use the Single kind; ClassroomListViewModel and ImageUploadView use
 * Factory.
 */
public final class StorageDefinition extends Lambda implements Function1 {
    public static final StorageDefinition INSTANCE = new StorageDefinition();

    public StorageDefinition() {
        super(1);
    }

    public Object u(Object receiver) {
        Module module = (Module) receiver;
        Kind factoryKind = Kind.Factory;
        Kind singleKind = Kind.Single;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        ScopeDefinition holderScope = module.getRootScope();
        holderScope.save(new BeanDefinition<>(holderScope, Reflection.getOrCreateKotlinClass(StorageComponentHolder.class), null, ScopeFactory.INSTANCE, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ScopeDefinition repositoryScope = module.getRootScope();
        repositoryScope.save(new BeanDefinition<>(repositoryScope, Reflection.getOrCreateKotlinClass(ClassroomRepository.class), null, RepositoryDefinition.INSTANCE, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ScopeDefinition apiRepositoryScope = module.getRootScope();
        apiRepositoryScope.save(new BeanDefinition<>(apiRepositoryScope, Reflection.getOrCreateKotlinClass(DefaultApiRepository.class), null, SyncDefinition2.INSTANCE, singleKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        ScopeDefinition viewModelScope = module.getRootScope();
        BeanDefinition viewModelDefinition = new BeanDefinition<>(viewModelScope, Reflection.getOrCreateKotlinClass(ClassroomListViewModel.class), null, SessionHolderDefinition.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>());
        viewModelScope.save(viewModelDefinition, false);
        // W0 receives only the ClassroomListViewModel definition.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        // RepositoryFactory builds this entry, and it asks scope.a for the ClassroomListViewModel
        // registered just above.
        module.getRootScope().save(new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ImageUploadView.class), null, RepositoryFactory.INSTANCE, factoryKind, EmptyList.INSTANCE, module.makeOptions(false, false), new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        return u(receiver);
    }
}
