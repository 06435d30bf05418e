package app.di;

public final class ClassroomModule {
    /**
     * Both modules are built from one definition class that differs only by variant.
     */
    public static final l0.b.b.l.a viewModelModule =
        t.a.a.a.u0.m.l1.a.u0(false, false, ClassroomModuleDefinition.VIEW_MODEL, 3);
    public static final l0.b.b.l.a activityModule = t.a.a.a.u0.m.l1.a.u0(false, false, ClassroomModuleDefinition.ACTIVITY,
        3);
}
