package app.di;

public final class ClassroomModule2 {
    /**
     * Static and final, so this value is built once, when the class first loads.
     */
    public static final l0.b.b.l.a module = t.a.a.a.u0.m.l1.a.u0(false, false, ClassroomModule2Definitions.INSTANCE, 3);
}
