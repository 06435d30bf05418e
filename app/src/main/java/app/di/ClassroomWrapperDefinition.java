package app.di;

import app.classroom.students.list.ClassroomStudentsViewModel;
import app.common.Outlined;
import app.data.repository.ClassroomRepository;

/**
 * Builds a ClassroomStudentsViewModel around the ClassroomRepository obtained through
 * Outlined.getChecked.
 */
public final class ClassroomWrapperDefinition extends t.z.c.j implements t.z.b.p {
  public static final ClassroomWrapperDefinition INSTANCE = new ClassroomWrapperDefinition();

  public ClassroomWrapperDefinition() {
    super(2);
  }

  @Override // t.z.b.p
  public Object t(Object receiver, Object params) {
    // The receiver and params must be of these types, or the casts throw ClassCastException.
    ClassroomRepository repository = (ClassroomRepository) Outlined.getChecked((l0.b.b.p.a) receiver, "$receiver",
            (l0.b.b.m.a) params, "it", ClassroomRepository.class, null, null);
    return new ClassroomStudentsViewModel(repository);
  }
}
