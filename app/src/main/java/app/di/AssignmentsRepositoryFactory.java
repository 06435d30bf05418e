/*
 * A Koin definition function that builds a ClassroomAssignmentsViewModel from four repositories
 * resolved from the receiver scope. invoke forwards to t. t null-checks its arguments and resolves
 * the repositories one after another. It passes them to the view model in the order they were
 * fetched and does not read the definition parameters.
 */
package app.di;

import app.data.repository.AssignmentRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;
import app.assignment.ui.ClassroomAssignmentsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a ClassroomAssignmentsViewModel. AssignmentRouterModuleDefinition registers this factory
 * with the Factory kind.
 */
public final class AssignmentsRepositoryFactory extends Lambda implements Function2 {
    public static final AssignmentsRepositoryFactory INSTANCE = new AssignmentsRepositoryFactory();

    public AssignmentsRepositoryFactory() {
        super(2);
    }

    /**
     * ClassroomRepository comes through getChecked. The other three repositories are resolved from
     * the scope by class, so all four must be available there.
     */
    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Each lookup is by class with no qualifier. The first missing definition makes Koin
        // throw, and the later lookups do not run.
        ClassroomRepository classroomRepository = (ClassroomRepository) scope.get(Reflection.getOrCreateKotlinClass(ClassroomRepository.class), null, null);
        // AssignmentNetworkModuleDefinition registers SkillStatsRepository as a single, so every
        // view model built here gets the same repository instance.
        SkillStatsRepository skillStatsRepository = (SkillStatsRepository) scope.get(Reflection.getOrCreateKotlinClass(SkillStatsRepository.class),
                null, null);
        UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        // ConfigFactory also resolves AssignmentRepository by class, so both use whatever
        // definition the scope holds for that type.
        AssignmentRepository assignmentRepository = (AssignmentRepository) scope.get(Reflection.getOrCreateKotlinClass(AssignmentRepository.class),
                null, null);
        // The constructor takes the repositories in this order: classroom, skill stats, user,
        // assignment. Swapping arguments would not compile unless two of the types are assignable
        // to each other.
        return new ClassroomAssignmentsViewModel(classroomRepository, skillStatsRepository, userRepository,
                assignmentRepository);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
