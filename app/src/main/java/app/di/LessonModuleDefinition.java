package app.di;

import app.classroom.contract.LeaderboardContractView;
import app.classroom.launcher.LessonsViewModel;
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


public final class LessonModuleDefinition extends Lambda implements Function1 {
    public static final LessonModuleDefinition instance = new LessonModuleDefinition();

    public Object u(Object receiver0) {
        Module koinModule = (Module)receiver0;
        // The Factory kind applies to the second and third registrations only.
        Kind factory = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(koinModule, "$receiver");

        AppComponentHolderFactoryE factory1 = AppComponentHolderFactoryE.instance;
        ScopeDefinition scope1 = koinModule.getRootScope();
        Options options1 = koinModule.makeOptions(false, false);
        EmptyList types1 = EmptyList.INSTANCE;
        // AppComponentHolderD is the only registration here with the Single kind.
        scope1.save(new BeanDefinition(scope1, Reflection.getOrCreateKotlinClass(AppComponentHolderD.class), null, factory1,
            Kind.Single, types1, options1, new Properties(), new Callbacks()), false);

        AssignmentLessonFactory factory2 = AssignmentLessonFactory.instance;
        ScopeDefinition scope2 = koinModule.getRootScope();
        Options options2 = koinModule.makeOptions(false, false);
        EmptyList types2 = EmptyList.INSTANCE;
        // The definition is kept in a local because it is also passed to W0.
        BeanDefinition definition2 = new BeanDefinition(scope2, Reflection.getOrCreateKotlinClass(LessonsViewModel.class), null, factory2,
            factory, types2, options2, new Properties(), new Callbacks());
        scope2.save(definition2, false);

        // Only the LessonsViewModel definition goes through W0.
        ModuleExtKt.setIsViewModel(definition2);

        AssignmentLessonProgressFactory factory3 = AssignmentLessonProgressFactory.instance;
        ScopeDefinition scope3 = koinModule.getRootScope();
        Options options3 = koinModule.makeOptions(false, false);
        EmptyList types3 = EmptyList.INSTANCE;
        // LeaderboardContractView uses the Factory kind, like LessonsViewModel.
        scope3.save(new BeanDefinition(scope3, Reflection.getOrCreateKotlinClass(LeaderboardContractView.class), null, factory3,
            factory, types3, options3, new Properties(), new Callbacks()), false);

        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver0) {
        return u(receiver0);
    }

    public LessonModuleDefinition() {
        super(1);
    }
}
