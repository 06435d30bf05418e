/*
 * Koin definition that builds a new ClassroomStudentsFragment on each call, taking the
 * StudentsView from the caller's definition parameters and resolving the
 * ClassroomStudentsViewModel from the receiving Scope.
 */
package app.di;

import app.classroom.students.list.ClassroomStudentsFragment;
import app.classroom.students.list.ClassroomStudentsViewModel;
import classroom.students.StudentsView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ClassroomUseCaseDefinition extends Lambda implements Function2 {
  public static final ClassroomUseCaseDefinition INSTANCE = new ClassroomUseCaseDefinition();

  public ClassroomUseCaseDefinition() {
    super(2);
  }

  public Object t(Object receiver, Object params) {
    Scope scope = (Scope) receiver;
    Intrinsics.checkParameterIsNotNull(scope, "$receiver");
    Intrinsics.checkParameterIsNotNull(params, "<name for destructuring parameter 0>");
    // The first definition parameter must be a StudentsView; any other type fails this cast with
    // ClassCastException.
    StudentsView view = (StudentsView) ((DefinitionParameters) params).component1();
    // Resolved by type only, with no qualifier or parameters, so this scope must be able to supply
    // a ClassroomStudentsViewModel.
    ClassroomStudentsViewModel viewModel = (ClassroomStudentsViewModel) scope.get(
            Reflection.getOrCreateKotlinClass(ClassroomStudentsViewModel.class), null, null);
    return new ClassroomStudentsFragment(view, viewModel);
  }

  @Override // t.z.b.p
  public Object invoke(Object receiver, Object params) {
      return t(receiver, params);
  }
}
