/*
 * Koin definition that wraps the ClassroomRepository resolved from the receiving Scope in a new
 * ClassroomStudentsViewModel; the definition parameters are checked for null but otherwise unused.
 */
package app.di;

import app.classroom.students.list.ClassroomStudentsViewModel;
import app.data.repository.ClassroomRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ClassroomWrapperDefinition extends Lambda implements Function2 {
  public static final ClassroomWrapperDefinition INSTANCE = new ClassroomWrapperDefinition();

  public ClassroomWrapperDefinition() {
    super(2);
  }

  public Object t(Object receiver, Object params) {
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    Intrinsics.checkParameterIsNotNull(params, "it");
    // Looked up by type with no qualifier, so resolution fails if the scope holds no
    // ClassroomRepository definition.
    ClassroomRepository repository = (ClassroomRepository) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(ClassroomRepository.class), null, null);
    return new ClassroomStudentsViewModel(repository);
  }

  @Override // t.z.b.p
  public Object invoke(Object receiver, Object params) {
      return t(receiver, params);
  }
}
