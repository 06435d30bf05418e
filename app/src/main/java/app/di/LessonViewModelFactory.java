/*
 * Koin definition function that builds a new ClassroomOverviewViewModel on each call from four
 * repositories, each looked up in the receiving scope by class alone. It keeps no state, and its
 * one shared instance is created when the class loads.
 */
package app.di;

import app.classroom.overview.ClassroomOverviewViewModel;
import app.data.repository.AssignmentRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class LessonViewModelFactory extends Lambda implements Function2 {
    public static final LessonViewModelFactory instance;

    public Object t(Object o, Object o1) {
        Scope scope = (Scope) o;
        // ClassroomRepository is taken from both arguments, and the other three come from the
        // scope.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(o1, "it");
        // The lookups run one after another before construction. If any repository has no
        // definition, the failure happens here and no view model is built, even though earlier
        // lookups in this sequence may already have resolved their instances.
        Object classroomRepository = scope.get(Reflection.getOrCreateKotlinClass(ClassroomRepository.class), null, null);
        Object userRepository = scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        Object assignmentRepository = scope.get(Reflection.getOrCreateKotlinClass(AssignmentRepository.class), null, null);
        Object skillStatsRepository = scope.get(Reflection.getOrCreateKotlinClass(SkillStatsRepository.class), null, null);
        // The four repositories are passed in constructor order: classroom, user, assignment,
        // skill stats. The casts throw if any lookup returns another type.
        return new ClassroomOverviewViewModel((ClassroomRepository)classroomRepository, (UserRepository)userRepository, (AssignmentRepository)assignmentRepository, (SkillStatsRepository)skillStatsRepository);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return t(o, o1);
    }

    static {
        LessonViewModelFactory factory = new LessonViewModelFactory();
        instance = factory;
    }

    public LessonViewModelFactory() {
        // Arity 2 tells the Kotlin runtime that this lambda takes the scope and the parameters.
        super(2);
    }
}
