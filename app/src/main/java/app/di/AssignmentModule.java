package app.di;

public final class AssignmentModule {
    /**
     * Built once at class load from the shared AssignmentModuleDefinition instance.
     */
    public static final l0.b.b.l.a assignmentModule = t.a.a.a.u0.m.l1.a.u0(false, false,
        AssignmentModuleDefinition.instance, 3);
}
