/*
 * Koin factory function that builds a ModifyAssignmentViewModel by resolving four repositories
 * from the scope it is invoked on. invoke forwards to t, which checks its arguments for null,
 * ignores the definition parameters and looks up each repository by class with no qualifier.
 */
package app.di;

import app.data.repository.AssignmentRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;
import app.classroom.assignment.generate.ModifyAssignmentViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a ModifyAssignmentViewModel from four repositories. ClassroomRepository comes through c;
 * AssignmentRepository, SkillStatsRepository and UserRepository come through scope.a, in that
 * order.
 */
public final class FeedPresenterFactory extends Lambda implements Function2 {
    public static final FeedPresenterFactory INSTANCE = new FeedPresenterFactory();

    public FeedPresenterFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Each get returns whatever the scope's definition yields: a shared instance for a Single
        // entry, or a new one for a Factory entry.
        ClassroomRepository classroomRepository = (ClassroomRepository) scope.get(Reflection.getOrCreateKotlinClass(ClassroomRepository.class), null, null);
        // The remaining lookups run left to right as Java evaluates the arguments. If any of the
        // four types has no definition, the build stops at that lookup and no view model is
        // created.
        return new ModifyAssignmentViewModel(classroomRepository, (AssignmentRepository) scope.get(Reflection.getOrCreateKotlinClass(AssignmentRepository.class), null, null), (SkillStatsRepository) scope.get(Reflection.getOrCreateKotlinClass(SkillStatsRepository.class), null, null), (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
