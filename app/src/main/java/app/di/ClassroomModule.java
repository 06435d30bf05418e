/*
 * Exposes two Koin modules built once at class load: the VIEW_MODEL variant of
 * ClassroomModuleDefinition fills viewModelModule, and the ACTIVITY variant fills activityModule.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ClassroomModule {
    public static final Module viewModelModule =
        ModuleKt.module(false, false, ClassroomModuleDefinition.VIEW_MODEL);
    public static final Module activityModule = ModuleKt.module(false, false, ClassroomModuleDefinition.ACTIVITY);
}
