package app.di;

public final class LessonModule {
    /**
     * Built once at class load from the shared LessonModuleDefinition instance.
     */
    public static final l0.b.b.l.a lessonModule = t.a.a.a.u0.m.l1.a.u0(false, false,
        LessonModuleDefinition.instance, 3);
}
