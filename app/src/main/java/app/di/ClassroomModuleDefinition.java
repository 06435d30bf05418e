package app.di;

import com.belriria.classroom.classrooms.AssignmentActivity;

import app.assignment.viewmodel.AssignmentViewModel;
import app.assignment.actions.AssignmentDetailsViewModel;
import assignment.details.view.AssignmentDetailsPresenter;
import app.data.repository.AssignmentRepository;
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
 * Which registrations run is decided by variant: 0 for VIEW_MODEL, 1 for ACTIVITY.
 */
public final class ClassroomModuleDefinition extends Lambda implements Function1 {
    public static final ClassroomModuleDefinition VIEW_MODEL = new ClassroomModuleDefinition(0);
    public static final ClassroomModuleDefinition ACTIVITY = new ClassroomModuleDefinition(1);
    public final int variant;

    public final Object u(Object receiver0) {
        // single is declared outside the switch, so both cases share it.
        Kind single = Kind.Single;
        switch(variant) {
            case 0: {
                Module koinModule = (Module)receiver0;
                // kind is Factory and is used only by the AssignmentDetailsViewModel and
                // AssignmentDetailsPresenter registrations.
                Kind kind = Kind.Factory;
                Intrinsics.checkParameterIsNotNull(koinModule, "$receiver");

                ChatFragmentFactory definition1 = ChatFragmentFactory.instance;
                ScopeDefinition scope1 = koinModule.getRootScope();
                Options options1 = koinModule.makeOptions(false, false);
                EmptyList types1 = EmptyList.INSTANCE;
                Kind kind2;
                // kind2 is assigned inside this argument list, and the AssignmentRepository
                // registration reuses it. Both of them end up with the Single kind.
                scope1.save(new BeanDefinition(scope1, Reflection.getOrCreateKotlinClass(ChatFragment2.class), null, definition1,
                    kind2 = single, types1, options1, new Properties(), new Callbacks()), false);

                ModelFactoryB definition2 = ModelFactoryB.INSTANCE;
                ScopeDefinition scope2 = koinModule.getRootScope();
                Options options2 = koinModule.makeOptions(false, false);
                EmptyList types2 = EmptyList.INSTANCE;
                // The AssignmentRepository registered here with kind2 is what the view model
                // factories fetch by class.
                scope2.save(new BeanDefinition(scope2, Reflection.getOrCreateKotlinClass(AssignmentRepository.class), null,
                    definition2, kind2, types2, options2, new Properties(), new Callbacks()), false);

                ConfigFactory definition3 = ConfigFactory.INSTANCE;
                ScopeDefinition scope3 = koinModule.getRootScope();
                Options options3 = koinModule.makeOptions(false, false);
                EmptyList types3 = EmptyList.INSTANCE;
                // The definition is kept in a local because it is also passed to W0 below.
                BeanDefinition definition3x = new BeanDefinition(scope3, Reflection.getOrCreateKotlinClass(AssignmentDetailsViewModel.class),
                    null, definition3, kind, types3, options3, new Properties(), new Callbacks());
                scope3.save(definition3x, false);

                // Only the AssignmentDetailsViewModel definition goes through W0 in this case.
                ModuleExtKt.setIsViewModel(definition3x);

                AssignmentAdapterFactory definition4 = AssignmentAdapterFactory.INSTANCE;
                ScopeDefinition scope4 = koinModule.getRootScope();
                Options options4 = koinModule.makeOptions(false, false);
                EmptyList types4 = EmptyList.INSTANCE;
                // The presenter uses the Factory kind, unlike the first two registrations.
                scope4.save(new BeanDefinition(scope4, Reflection.getOrCreateKotlinClass(AssignmentDetailsPresenter.class), null,
                    definition4, kind, types4, options4, new Properties(), new Callbacks()), false);

                return Unit.INSTANCE;
            }
            case 1: {
                Module koinModule = (Module)receiver0;
                Intrinsics.checkParameterIsNotNull(koinModule, "$receiver");

                AppComponentTransformerFactory definition1 = AppComponentTransformerFactory.INSTANCE;
                ScopeDefinition scope1 = koinModule.getRootScope();
                Options options1 = koinModule.makeOptions(false, false);
                EmptyList types1 = EmptyList.INSTANCE;
                Kind kind2;
                // kind2 is assigned here and reused by the next two registrations, so all three in
                // this case use Single.
                scope1.save(new BeanDefinition(scope1, Reflection.getOrCreateKotlinClass(ClassroomScreen2.class), null, definition1,
                    kind2 = single, types1, options1, new Properties(), new Callbacks()), false);

                AssignmentActivityFactory definition2 = AssignmentActivityFactory.instance;
                ScopeDefinition scope2 = koinModule.getRootScope();
                Options options2 = koinModule.makeOptions(false, false);
                EmptyList types2 = EmptyList.INSTANCE;
                // AssignmentActivityFactory returns a new AssignmentActivity each time it is
                // called.
                scope2.save(new BeanDefinition(scope2, Reflection.getOrCreateKotlinClass(AssignmentActivity.class), null, definition2,
                    kind2, types2, options2, new Properties(), new Callbacks()), false);

                AssignmentViewModelFactory definition3 = AssignmentViewModelFactory.instance;
                ScopeDefinition scope3 = koinModule.getRootScope();
                Options options3 = koinModule.makeOptions(false, false);
                EmptyList types3 = EmptyList.INSTANCE;
                // AssignmentViewModel is also registered with kind2, which is Single, in this
                // case.
                scope3.save(new BeanDefinition(scope3, Reflection.getOrCreateKotlinClass(AssignmentViewModel.class), null, definition3,
                    kind2, types3, options3, new Properties(), new Callbacks()), false);

                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 throws NullPointerException.
            default:
                throw null;
        }
    }

    @Override
    public final Object invoke(Object receiver0) {
        return u(receiver0);
    }

    public ClassroomModuleDefinition(int variant) {
        super(1);
        this.variant = variant;
    }
}
