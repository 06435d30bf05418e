/*
 * Builds one Koin module, once at class load, from AssignmentModuleDefinition.instance with both
 * module flags false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AssignmentModule {
    public static final Module assignmentModule = ModuleKt.module(false, false,
        AssignmentModuleDefinition.instance);
}
