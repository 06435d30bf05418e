/*
 * Builds a shared Koin module once at class load from AssignmentDataModuleDefinition.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AssignmentDataModule {
    public static final Module module = ModuleKt.module(false, false, AssignmentDataModuleDefinition.INSTANCE);
}
