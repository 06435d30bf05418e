package app.di;

import app.classroom.assignment.generate.ModifyAssignmentViewModel;
import app.classroom.assignment.resultsby.presenter.ResultsByScreenPresenter;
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
 * Registers SettingsComponentHolder as Single, then ModifyAssignmentViewModel and
 * ResultsByScreenPresenter with the Factory kind, all in module2's root scope.
 */
public final class AssignmentsModuleDefinition extends Lambda implements Function1 {
    public static final AssignmentsModuleDefinition INSTANCE = new AssignmentsModuleDefinition();

    public AssignmentsModuleDefinition() {
        super(1);
    }

    /**
     * Each definition gets its own options from module2.a(false, false) rather than sharing one
     * instance.
     */
    public Object u(Object receiver) {
        Module module2 = (Module) receiver;
        Kind kind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(module2, "$receiver");
        SettingsHolderFactory settingsHolderFactory = SettingsHolderFactory.INSTANCE;
        ScopeDefinition rootScope = module2.getRootScope();
        Options options = module2.makeOptions(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        rootScope.save(
                new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(SettingsComponentHolder.class), null, settingsHolderFactory,
                        Kind.Single, emptyList, options, new Properties(), new Callbacks<>()), false);
        FeedPresenterFactory feedPresenterFactory = FeedPresenterFactory.INSTANCE;
        ScopeDefinition rootScope2 = module2.getRootScope();
        Options options2 = module2.makeOptions(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        // ModifyAssignmentPresenterFactory resolves ModifyAssignmentViewModel from the scope, so
        // the presenter registered below depends on this definition.
        BeanDefinition viewModelDefinition = new BeanDefinition<>(rootScope2, Reflection.getOrCreateKotlinClass(ModifyAssignmentViewModel.class), null,
                feedPresenterFactory, kind, emptyList2, options2, new Properties(), new Callbacks<>());
        rootScope2.save(viewModelDefinition, false);
        // Only the view-model definition is passed to W0, as in the other module definitions.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        ModifyAssignmentPresenterFactory presenterFactory = ModifyAssignmentPresenterFactory.INSTANCE;
        ScopeDefinition rootScope3 = module2.getRootScope();
        Options options3 = module2.makeOptions(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        rootScope3.save(
                new BeanDefinition<>(rootScope3, Reflection.getOrCreateKotlinClass(ResultsByScreenPresenter.class), null, presenterFactory, kind,
                        emptyList3, options3, new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        return u(receiver);
    }
}
