package app.di;

import app.assignment.ui.ClassroomAssignmentsViewModel;
import app.assignment.list2.AssignmentsPresenter;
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
 * Registers AppComponentHolderA as Single, then ClassroomAssignmentsViewModel and
 * AssignmentsPresenter with the Factory kind, in the root scope.
 */
public final class AssignmentRouterModuleDefinition extends Lambda implements Function1 {
    public static final AssignmentRouterModuleDefinition INSTANCE = new AssignmentRouterModuleDefinition();

    public AssignmentRouterModuleDefinition() {
        super(1);
    }

    public Object u(Object receiver) {
        Module module2 = (Module) receiver;
        Kind kind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(module2, "$receiver");
        AppComponentHolderFactoryA holderFactory = AppComponentHolderFactoryA.INSTANCE;
        ScopeDefinition rootScope = module2.getRootScope();
        Options options = module2.makeOptions(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        rootScope.save(
                new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AppComponentHolderA.class), null, holderFactory, Kind.Single,
                        emptyList, options, new Properties(), new Callbacks<>()), false);
        AssignmentsRepositoryFactory repositoryFactory = AssignmentsRepositoryFactory.INSTANCE;
        ScopeDefinition rootScope2 = module2.getRootScope();
        Options options2 = module2.makeOptions(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        // AssignmentUseCaseFactory resolves this view model when it builds the
        // AssignmentsPresenter registered below.
        BeanDefinition viewModelDefinition = new BeanDefinition<>(rootScope2, Reflection.getOrCreateKotlinClass(ClassroomAssignmentsViewModel.class), null,
                repositoryFactory, kind, emptyList2, options2, new Properties(), new Callbacks<>());
        rootScope2.save(viewModelDefinition, false);
        // Only the view-model definition is passed to W0, as in the other module definitions.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        AssignmentUseCaseFactory useCaseFactory = AssignmentUseCaseFactory.INSTANCE;
        ScopeDefinition rootScope3 = module2.getRootScope();
        Options options3 = module2.makeOptions(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        rootScope3.save(
                new BeanDefinition<>(rootScope3, Reflection.getOrCreateKotlinClass(AssignmentsPresenter.class), null, useCaseFactory, kind,
                        emptyList3, options3, new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        return u(receiver);
    }
}
