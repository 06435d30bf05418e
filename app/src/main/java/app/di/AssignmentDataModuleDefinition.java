package app.di;

import app.pelmetro.presenter.PelmeTroViewModel;
import app.pelmetro.view.LessonListCallback;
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
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

/**
 * Registers AppComponentHolderB as Single, then PelmeTroViewModel and LessonListCallback
 * with the Factory kind. Each gets fresh options from module2.a.
 */
public final class AssignmentDataModuleDefinition extends Lambda implements Function1 {
    public static final AssignmentDataModuleDefinition INSTANCE = new AssignmentDataModuleDefinition();

    public AssignmentDataModuleDefinition() {
        super(1);
    }

    public Object u(Object receiver) {
        Module module2 = (Module) receiver;
        Kind kind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(module2, "$receiver");
        AppComponentHolderFactoryB holderFactory = AppComponentHolderFactoryB.INSTANCE;
        ScopeDefinition rootScope = module2.getRootScope();
        Options options = module2.makeOptions(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        rootScope.save(
                new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AppComponentHolderB.class), null, holderFactory, Kind.Single,
                        emptyList, options, new Properties(), new Callbacks<>()), false);
        ModelFactoryA modelFactory = ModelFactoryA.INSTANCE;
        ScopeDefinition rootScope2 = module2.getRootScope();
        Options options2 = module2.makeOptions(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        // AssignmentRepositoryFactory pulls PelmeTroViewModel from the scope when it builds
        // the LessonListCallback below.
        BeanDefinition viewModelDefinition = new BeanDefinition<>(rootScope2, Reflection.getOrCreateKotlinClass(PelmeTroViewModel.class), null,
                modelFactory, kind, emptyList2, options2, new Properties(), new Callbacks<>());
        rootScope2.save(viewModelDefinition, false);
        // W0 receives only this view-model definition, as in the sibling modules.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        AssignmentRepositoryFactory repositoryFactory = AssignmentRepositoryFactory.INSTANCE;
        ScopeDefinition rootScope3 = module2.getRootScope();
        Options options3 = module2.makeOptions(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        rootScope3.save(
                new BeanDefinition<>(rootScope3, Reflection.getOrCreateKotlinClass(LessonListCallback.class), null, repositoryFactory, kind,
                        emptyList3, options3, new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        return u(receiver);
    }
}
