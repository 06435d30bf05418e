/*
 * Koin definition function that builds a new AssignmentViewModel on each call, resolving
 * AssignmentRepository and UserRepository from the receiving scope by class, with no qualifier and
 * no parameters. ClassroomModuleDefinition's ACTIVITY variant registers its shared instance with
 * the Single kind.
 */
package app.di;

import app.assignment.viewmodel.AssignmentViewModel;
import app.data.repository.AssignmentRepository;
import app.data.repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class AssignmentViewModelFactory extends Lambda implements Function2 {
    public static final AssignmentViewModelFactory instance;

    /**
     * The second argument is only null-checked, and if either repository has no definition,
     * scope.get fails before the constructor runs.
     */
    public Object t(Object o, Object o1) {
        Scope scope = (Scope) o;
        // The first repository comes from both arguments and the second from the scope alone.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(o1, "it");
        Object assignmentRepository = scope.get(Reflection.getOrCreateKotlinClass(AssignmentRepository.class), null, null);
        Object userRepository = scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        // Argument order must match the AssignmentViewModel constructor: assignments first, then
        // users.
        return new AssignmentViewModel((AssignmentRepository)assignmentRepository, (UserRepository)userRepository);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return t(o, o1);
    }

    static {
        AssignmentViewModelFactory factory = new AssignmentViewModelFactory();
        instance = factory;
    }

    public AssignmentViewModelFactory() {
        super(2);
    }
}
