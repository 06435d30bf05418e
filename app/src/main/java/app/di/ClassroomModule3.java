/*
 * Publishes a Koin module built from ClassroomModuleDefinitions.INSTANCE, both flags false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ClassroomModule3 {
    public static final Module classroomModule =
            ModuleKt.module(false, false, ClassroomModuleDefinitions.INSTANCE);
}
