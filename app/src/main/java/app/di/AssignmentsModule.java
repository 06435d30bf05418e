/*
 * Holds one Koin module built at class load from AssignmentsModuleDefinition.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AssignmentsModule {
    public static final Module module = ModuleKt.module(false, false, AssignmentsModuleDefinition.INSTANCE);
}
