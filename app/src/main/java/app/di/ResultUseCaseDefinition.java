/*
 * Definition function for a LessonSearchViewModel. Each call resolves a ClassroomRepository and
 * then a UserRepository from the receiving scope and passes them, in that order, to a new view
 * model. No lookup parameters are read.
 */
package app.di;

import app.data.repository.ClassroomRepository;
import app.data.repository.UserRepository;
import app.lesson.language.LessonSearchViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a LessonSearchViewModel. The ClassroomRepository comes through Outlined.getChecked, while
 * the UserRepository is looked up directly on the scope.
 */
public final class ResultUseCaseDefinition extends Lambda implements Function2 {
  /**
   * Stateless shared instance suitable for registering once as the LessonSearchViewModel factory.
   */
  public static final ResultUseCaseDefinition INSTANCE = new ResultUseCaseDefinition();

  public ResultUseCaseDefinition() {
    super(2);
  }

  public Object t(Object receiver, Object params) {
    Scope scope = (Scope) receiver;
    Intrinsics.checkParameterIsNotNull(scope, "$receiver");
    Intrinsics.checkParameterIsNotNull(params, "it");
    // Looked up first, so a missing ClassroomRepository makes Koin throw before UserRepository is
    // requested.
    ClassroomRepository classroomRepository = (ClassroomRepository) scope.get(Reflection.getOrCreateKotlinClass(ClassroomRepository.class), null, null);
    UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
    // The constructor's argument order matters, because both arguments are repositories: classroom
    // first, then user.
    return new LessonSearchViewModel(classroomRepository, userRepository);
  }

  @Override // t.z.b.p
  public Object invoke(Object receiver, Object params) {
      return t(receiver, params);
  }
}
