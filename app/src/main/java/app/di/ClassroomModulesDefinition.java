package app.di;

import com.belriria.classroom.classrooms.AssignmentStudentActivity;

import assignment.student.state.AssignmentStudentViewModel;
import assignment.student.ui.AssignmentStudentDetailsViewModel;
import app.classroom.assignment.studentdetails.StudentDetailsComponent;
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
public final class ClassroomModulesDefinition extends Lambda implements Function1 {
    public static final ClassroomModulesDefinition VIEW_MODEL = new ClassroomModulesDefinition(0);
    public static final ClassroomModulesDefinition ACTIVITY = new ClassroomModulesDefinition(1);
    public final int variant;

    public final Object u(Object receiver0) {
        // single is declared outside the switch, so both cases share it.
        Kind single = Kind.Single;
        switch(variant) {
            // Factory kind here applies only to the second and third registrations; the first uses
            // Single.
            case 0: {
                Module koinModule = (Module)receiver0;
                Kind kind = Kind.Factory;
                Intrinsics.checkParameterIsNotNull(koinModule, "$receiver");

                ComponentDefinition2 definition1 = ComponentDefinition2.instance;
                ScopeDefinition scope1 = koinModule.getRootScope();
                Options options1 = koinModule.makeOptions(false, false);
                EmptyList types1 = EmptyList.INSTANCE;
                // SuccessCallback is registered with the Single kind through ComponentDefinition2.
                scope1.save(new BeanDefinition(scope1, Reflection.getOrCreateKotlinClass(SuccessCallback.class), null, definition1,
                    single, types1, options1, new Properties(), new Callbacks()), false);

                WordListDefinition definition2 = WordListDefinition.instance;
                ScopeDefinition scope2 = koinModule.getRootScope();
                Options options2 = koinModule.makeOptions(false, false);
                EmptyList types2 = EmptyList.INSTANCE;
                // The definition is kept in a local because it is also passed to W0 below.
                BeanDefinition definition2x = new BeanDefinition(scope2, Reflection.getOrCreateKotlinClass(AssignmentStudentDetailsViewModel.class),
                    null, definition2, kind, types2, options2, new Properties(), new Callbacks());
                scope2.save(definition2x, false);

                // Only the AssignmentStudentDetailsViewModel definition goes through W0; the other
                // two do not.
                ModuleExtKt.setIsViewModel(definition2x);

                ExerciseResultDefinition definition3 = ExerciseResultDefinition.instance;
                ScopeDefinition scope3 = koinModule.getRootScope();
                Options options3 = koinModule.makeOptions(false, false);
                EmptyList types3 = EmptyList.INSTANCE;
                // StudentDetailsComponent is registered with the Factory kind, unlike
                // SuccessCallback above.
                scope3.save(new BeanDefinition(scope3, Reflection.getOrCreateKotlinClass(StudentDetailsComponent.class), null,
                    definition3, kind, types3, options3, new Properties(), new Callbacks()), false);

                return Unit.INSTANCE;
            }
            case 1: {
                Module koinModule = (Module)receiver0;
                Intrinsics.checkParameterIsNotNull(koinModule, "$receiver");

                HandlerFactory definition1 = HandlerFactory.INSTANCE;
                ScopeDefinition scope1 = koinModule.getRootScope();
                Options options1 = koinModule.makeOptions(false, false);
                EmptyList types1 = EmptyList.INSTANCE;
                Kind kind2;
                // kind2 is assigned inside this argument list, and the next two registrations
                // reuse it. Changing the kind here therefore changes all three in this case.
                scope1.save(new BeanDefinition(scope1, Reflection.getOrCreateKotlinClass(AppComponentInitializer.class), null, definition1,
                    kind2 = single, types1, options1, new Properties(), new Callbacks()), false);

                AssignmentActivityDefinition definition2 = AssignmentActivityDefinition.instance;
                ScopeDefinition scope2 = koinModule.getRootScope();
                Options options2 = koinModule.makeOptions(false, false);
                EmptyList types2 = EmptyList.INSTANCE;
                // AssignmentStudentActivity uses kind2, which is Single from the first
                // registration.
                scope2.save(new BeanDefinition(scope2, Reflection.getOrCreateKotlinClass(AssignmentStudentActivity.class), null, definition2,
                    kind2, types2, options2, new Properties(), new Callbacks()), false);

                ExerciseDefinition2 definition3 = ExerciseDefinition2.instance;
                ScopeDefinition scope3 = koinModule.getRootScope();
                Options options3 = koinModule.makeOptions(false, false);
                EmptyList types3 = EmptyList.INSTANCE;
                scope3.save(new BeanDefinition(scope3, Reflection.getOrCreateKotlinClass(AssignmentStudentViewModel.class), null,
                    definition3, kind2, types3, options3, new Properties(), new Callbacks()), false);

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

    public ClassroomModulesDefinition(int variant) {
        // The 1 matches the single parameter of u.
        super(1);
        this.variant = variant;
    }
}
