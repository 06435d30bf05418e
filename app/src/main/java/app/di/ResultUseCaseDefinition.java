package app.di;

import app.common.Outlined;
import app.data.repository.ClassroomRepository;
import app.data.repository.UserRepository;
import app.lesson.language.LessonSearchViewModel;

/**
 * Builds a LessonSearchViewModel. The ClassroomRepository comes through Outlined.getChecked, while
 * the UserRepository is looked up directly on the scope.
 */
public final class ResultUseCaseDefinition extends t.z.c.j implements t.z.b.p {
  public static final ResultUseCaseDefinition INSTANCE = new ResultUseCaseDefinition();

  public ResultUseCaseDefinition() {
    super(2);
  }

  @Override // t.z.b.p
  public Object t(Object receiver, Object params) {
    l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
    ClassroomRepository classroomRepository = (ClassroomRepository) Outlined.getChecked(scope, "$receiver",
            (l0.b.b.m.a) params, "it", ClassroomRepository.class, null, null);
    UserRepository userRepository = (UserRepository) scope.a(t.z.c.t_2.a(UserRepository.class), null, null);
    return new LessonSearchViewModel(classroomRepository, userRepository);
  }
}
