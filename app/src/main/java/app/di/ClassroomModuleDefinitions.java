package app.di;

import app.classroom.students.list.ClassroomStudentsViewModel;
import classroom.students.StudentsPresenter;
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
 * ComponentBinder is registered with the Single kind; ClassroomStudentsViewModel and
 * StudentsPresenter are registered with the Factory kind.
 */
public final class ClassroomModuleDefinitions extends Lambda implements Function1 {
    public static final ClassroomModuleDefinitions INSTANCE = new ClassroomModuleDefinitions();

    public ClassroomModuleDefinitions() {
        super(1);
    }

    public Object u(Object module) {
        Module definitions = (Module) module;
        Kind factory = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(definitions, "$receiver");
        SyncDefinition syncDefinition = SyncDefinition.instance;
        ScopeDefinition scopeDefinition = definitions.getRootScope();
        Options options = definitions.makeOptions(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        // This definition comes from SyncDefinition.instance rather than an INSTANCE field like
        // the others.
        scopeDefinition.save(
                new BeanDefinition<>(scopeDefinition, Reflection.getOrCreateKotlinClass(ComponentBinder.class), null, syncDefinition,
                        Kind.Single, emptyList, options, new Properties(), new Callbacks<>()), false);
        ClassroomWrapperDefinition wrapperDefinition = ClassroomWrapperDefinition.INSTANCE;
        ScopeDefinition scopeDefinition2 = definitions.getRootScope();
        Options options2 = definitions.makeOptions(false, false);
        EmptyList emptyList2 = EmptyList.INSTANCE;
        BeanDefinition viewModelDefinition = new BeanDefinition<>(scopeDefinition2,
                Reflection.getOrCreateKotlinClass(ClassroomStudentsViewModel.class), null, wrapperDefinition, factory, emptyList2, options2, new Properties(), new Callbacks<>());
        scopeDefinition2.save(viewModelDefinition, false);
        // Only the view-model definition is also passed to W0, and only after it has been
        // registered.
        ModuleExtKt.setIsViewModel(viewModelDefinition);
        ClassroomUseCaseDefinition useCaseDefinition = ClassroomUseCaseDefinition.INSTANCE;
        ScopeDefinition scopeDefinition3 = definitions.getRootScope();
        Options options3 = definitions.makeOptions(false, false);
        EmptyList emptyList3 = EmptyList.INSTANCE;
        // The key is StudentsPresenter, while ClassroomUseCaseDefinition returns a
        // ClassroomStudentsFragment built from a StudentsView supplied by the caller.
        scopeDefinition3.save(
                new BeanDefinition<>(scopeDefinition3, Reflection.getOrCreateKotlinClass(StudentsPresenter.class), null, useCaseDefinition,
                        factory, emptyList3, options3, new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }

    @Override // t.z.b.l
    public Object invoke(Object module) {
        return u(module);
    }
}
