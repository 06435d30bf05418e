/*
 * Builds two Koin modules once when the class loads: the VIEW_MODEL variant of
 * ClassroomModulesDefinition goes into viewModelModule and the ACTIVITY variant into
 * activityModule.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ClassroomModules {
    public static final Module viewModelModule =
        ModuleKt.module(false, false, ClassroomModulesDefinition.VIEW_MODEL);
    public static final Module activityModule = ModuleKt.module(false, false, ClassroomModulesDefinition.ACTIVITY);
}
