/*
 * Exposes a Koin module, created when the class loads, from AssignmentRouterModuleDefinition's
 * declarations.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AssignmentRouterModule {
    public static final Module module = ModuleKt.module(false, false,
            AssignmentRouterModuleDefinition.INSTANCE);
}
