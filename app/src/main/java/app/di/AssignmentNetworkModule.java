/*
 * Builds one Koin module at class load; both false flags disable eager creation and overriding.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AssignmentNetworkModule {
    public static final Module module = ModuleKt.module(false, false,
            AssignmentNetworkModuleDefinition.INSTANCE);
}
