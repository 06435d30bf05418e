/*
 * Definition function that resolves nothing from Koin and returns a fresh
 * AssignmentStudentActivity on every call, so it depends on no other registration being present.
 */
package app.di;

import com.belriria.classroom.classrooms.AssignmentStudentActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Needs nothing from the scope: scope and parameters are only passed to t.z.c.i.f before a new
 * AssignmentStudentActivity is made.
 */
public final class AssignmentActivityDefinition extends Lambda implements Function2 {
  public static final AssignmentActivityDefinition INSTANCE =
          new AssignmentActivityDefinition();
  /**
   * A second name for the same object as INSTANCE; both fields hold one and the same instance.
   */
  public static final AssignmentActivityDefinition instance = INSTANCE;

  public AssignmentActivityDefinition() {
    super(2);
  }

  public Object t(Object receiver, Object params) {
    Scope scope = (Scope) receiver;
    // The parameters are cast but never read. A null still passes the cast and is then rejected by
    // the check below, while any other type throws ClassCastException here.
    DefinitionParameters parameters = (DefinitionParameters) params;
    Intrinsics.checkParameterIsNotNull(scope, "$receiver");
    Intrinsics.checkParameterIsNotNull(parameters, "it");
    return new AssignmentStudentActivity();
  }

  @Override // t.z.b.p
  public Object invoke(Object receiver, Object params) {
      return t(receiver, params);
  }
}
