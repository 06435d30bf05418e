/*
 * Exposes a Koin module built once at class load from DatabaseModuleDefinitions2.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DatabaseModule {
    public static final Module module = ModuleKt.module(false, false, DatabaseModuleDefinitions2.INSTANCE);
}
