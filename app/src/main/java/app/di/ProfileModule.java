package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Holds a single module, built once when this class is first initialized.
 */
public final class ProfileModule {
    // Module built from the definitions registered by ProfileDefinition
    public static final Module module = ModuleKt.module(false, false, ProfileDefinition.INSTANCE);
}
