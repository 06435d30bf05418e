/*
 * Builds one Koin module, once at class load, from LessonModuleDefinition.instance with both
 * module flags false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class LessonModule {
    public static final Module lessonModule = ModuleKt.module(false, false,
        LessonModuleDefinition.instance);
}
