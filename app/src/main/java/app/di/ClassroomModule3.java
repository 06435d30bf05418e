package app.di;

public final class ClassroomModule3 {
    /**
     * Built at class initialisation from ClassroomModuleDefinitions, with the same arguments as
     * appModule.
     */
    public static final l0.b.b.l.a classroomModule =
            t.a.a.a.u0.m.l1.a.u0(false, false, ClassroomModuleDefinitions.INSTANCE, 3);
}
