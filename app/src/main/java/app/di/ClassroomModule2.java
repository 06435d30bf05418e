/*
 * Exposes a Koin module built once at class load from ClassroomModule2Definitions.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ClassroomModule2 {
    public static final Module module = ModuleKt.module(false, false, ClassroomModule2Definitions.INSTANCE);
}
