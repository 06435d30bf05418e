package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Holds a single module, built once when this class is first initialized.
 */
public final class LeaderboardModule {
    // Module built from the definitions registered by LeaderboardModuleDefinition
    public static final Module module = ModuleKt.module(false, false, LeaderboardModuleDefinition.INSTANCE);
}
