package app.di;

import app.classroom.students.list.ClassroomStudentsFragment;
import app.classroom.students.list.ClassroomStudentsViewModel;
import app.common.Outlined;
import classroom.students.StudentsView;

/**
 * Registered under the StudentsPresenter key. It builds a ClassroomStudentsFragment from a view
 * supplied by the caller and the scope's ClassroomStudentsViewModel.
 */
public final class ClassroomUseCaseDefinition extends t.z.c.j implements t.z.b.p {
  public static final ClassroomUseCaseDefinition INSTANCE = new ClassroomUseCaseDefinition();

  public ClassroomUseCaseDefinition() {
    super(2);
  }

  @Override // t.z.b.p
  public Object t(Object receiver, Object params) {
    l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
    // The first lookup parameter must be a StudentsView, or this cast throws ClassCastException.
    StudentsView view = (StudentsView) Outlined.firstParameterChecked(scope, "$receiver", (l0.b.b.m.a) params,
            "<name for destructuring parameter 0>");
    ClassroomStudentsViewModel viewModel = (ClassroomStudentsViewModel) scope.a(
            t.z.c.t_2.a(ClassroomStudentsViewModel.class), null, null);
    return new ClassroomStudentsFragment(view, viewModel);
  }
}
