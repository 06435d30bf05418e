/*
 * Definition function that builds a new AssignmentStudentViewModel per call from two repositories
 * resolved out of the receiving scope. Both repositories must be resolvable from that scope, and
 * the call's parameters are ignored.
 */
package app.di;

import app.data.repository.AssignmentRepository;
import app.data.repository.UserRepository;
import assignment.student.state.AssignmentStudentViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds an AssignmentStudentViewModel. The AssignmentRepository comes through Outlined.getChecked
 * first, then the UserRepository straight from the scope.
 */
public final class ExerciseDefinition2 extends Lambda implements Function2 {
  public static final ExerciseDefinition2 INSTANCE = new ExerciseDefinition2();
  /**
   * Alias of INSTANCE; both names refer to the same object.
   */
  public static final ExerciseDefinition2 instance = INSTANCE;

  public ExerciseDefinition2() {
    super(2);
  }

  public Object t(Object receiver, Object params) {
    Scope scope = (Scope) receiver;
    Intrinsics.checkParameterIsNotNull(scope, "$receiver");
    Intrinsics.checkParameterIsNotNull(params, "it");
    // The lookups run in sequence, so a missing AssignmentRepository makes Koin throw before
    // UserRepository is ever requested.
    AssignmentRepository assignmentRepository = (AssignmentRepository) scope.get(Reflection.getOrCreateKotlinClass(AssignmentRepository.class), null, null);
    UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
    // Each call returns a new view model even when the repositories are shared singletons.
    return new AssignmentStudentViewModel(assignmentRepository, userRepository);
  }

  @Override // t.z.b.p
  public Object invoke(Object receiver, Object params) {
      return t(receiver, params);
  }
}
