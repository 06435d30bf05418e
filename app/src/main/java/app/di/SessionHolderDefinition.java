package app.di;

import app.classroom.dashboard.ClassroomListViewModel;
import app.common.Outlined;
import app.data.repository.ClassroomRepository;
import app.data.repository.DefaultApiRepository;
import app.data.repository.UserRepository;

/**
 * Builds a ClassroomListViewModel from three repositories. ClassroomRepository comes through
 * Outlined.getChecked; UserRepository and DefaultApiRepository come from the scope, so both must
 * be resolvable there.
 */
public final class SessionHolderDefinition extends t.z.c.j implements t.z.b.p {
  public static final SessionHolderDefinition INSTANCE = new SessionHolderDefinition();

  public SessionHolderDefinition() {
    super(2);
  }

  @Override // t.z.b.p
  public Object t(Object receiver, Object params) {
    l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
    ClassroomRepository classroomRepository = (ClassroomRepository) Outlined.getChecked(scope, "$receiver",
            (l0.b.b.m.a) params, "it", ClassroomRepository.class, null, null);
    UserRepository userRepository = (UserRepository) scope.a(t.z.c.t_2.a(UserRepository.class), null, null);
    DefaultApiRepository apiRepository = (DefaultApiRepository) scope.a(t.z.c.t_2.a(
            DefaultApiRepository.class), null, null);
    return new ClassroomListViewModel(classroomRepository, userRepository, apiRepository);
  }
}
