/*
 * Definition function for a ClassroomListViewModel. Each call resolves three repositories from the
 * receiving scope, one after another, and passes them in that order to a new view model. The
 * call's parameters are null-checked but never read, so the view model's inputs come only from the
 * scope.
 */
package app.di;

import app.classroom.dashboard.ClassroomListViewModel;
import app.data.repository.ClassroomRepository;
import app.data.repository.DefaultApiRepository;
import app.data.repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a ClassroomListViewModel from three repositories. ClassroomRepository comes through
 * Outlined.getChecked; UserRepository and DefaultApiRepository come from the scope, so both must
 * be resolvable there.
 */
public final class SessionHolderDefinition extends Lambda implements Function2 {
  /**
   * Stateless shared instance that can be registered as the ClassroomListViewModel factory.
   */
  public static final SessionHolderDefinition INSTANCE = new SessionHolderDefinition();

  public SessionHolderDefinition() {
    super(2);
  }

  public Object t(Object receiver, Object params) {
    Scope scope = (Scope) receiver;
    Intrinsics.checkParameterIsNotNull(scope, "$receiver");
    Intrinsics.checkParameterIsNotNull(params, "it");
    // The lookups run in order, so the first missing repository stops the call with Koin's lookup
    // error and the later ones are never requested.
    ClassroomRepository classroomRepository = (ClassroomRepository) scope.get(Reflection.getOrCreateKotlinClass(ClassroomRepository.class), null, null);
    UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
    // If SyncDefinition2 is the definition registered for this key, this lookup also resolves the
    // TokenDao singleton to build the repository.
    DefaultApiRepository apiRepository = (DefaultApiRepository) scope.get(Reflection.getOrCreateKotlinClass(
            DefaultApiRepository.class), null, null);
    // The argument order is classroom, user and then API repository, and it must match the
    // constructor.
    return new ClassroomListViewModel(classroomRepository, userRepository, apiRepository);
  }

  @Override // t.z.b.p
  public Object invoke(Object receiver, Object params) {
      return t(receiver, params);
  }
}
