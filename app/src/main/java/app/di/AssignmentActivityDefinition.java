package app.di;

import com.belriria.classroom.classrooms.AssignmentStudentActivity;

/**
 * Needs nothing from the scope: scope and parameters are only passed to t.z.c.i.f before a new
 * AssignmentStudentActivity is made.
 */
public final class AssignmentActivityDefinition extends t.z.c.j implements t.z.b.p {
  public static final AssignmentActivityDefinition INSTANCE =
          new AssignmentActivityDefinition();

  public AssignmentActivityDefinition() {
    super(2);
  }

  @Override // t.z.b.p
  public Object t(Object receiver, Object params) {
    l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
    l0.b.b.m.a parameters = (l0.b.b.m.a) params;
    t.z.c.i.f(scope, "$receiver");
    t.z.c.i.f(parameters, "it");
    return new AssignmentStudentActivity();
  }
}
