package app.di;

import app.common.Outlined;
import app.data.repository.AssignmentRepository;
import app.data.repository.UserRepository;
import assignment.student.state.AssignmentStudentViewModel;

/**
 * Builds an AssignmentStudentViewModel. The AssignmentRepository comes through Outlined.getChecked
 * first, then the UserRepository straight from the scope.
 */
public final class ExerciseDefinition2 extends t.z.c.j implements t.z.b.p {
  public static final ExerciseDefinition2 INSTANCE = new ExerciseDefinition2();

  public ExerciseDefinition2() {
    super(2);
  }

  @Override // t.z.b.p
  public Object t(Object receiver, Object params) {
    l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
    AssignmentRepository assignmentRepository = (AssignmentRepository) Outlined.getChecked(scope, "$receiver",
            (l0.b.b.m.a) params, "it", AssignmentRepository.class, null, null);
    UserRepository userRepository = (UserRepository) scope.a(t.z.c.t_2.a(UserRepository.class), null, null);
    return new AssignmentStudentViewModel(assignmentRepository, userRepository);
  }
}
