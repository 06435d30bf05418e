/*
 * Koin definition that resolves the Application from the scope and returns whatever
 * RoomDatabaseFactory.buildDatabase builds from it.
 */
package app.di;

import android.app.Application;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Hands the Application from the scope to RoomDatabaseFactory.buildDatabase on every call.
 */
public final class ApplicationDefinition extends Lambda implements Function2 {
    public static final ApplicationDefinition instance = new ApplicationDefinition();

    public ApplicationDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        // Both arguments must be non-null; these checks throw before any lookup runs.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The Application is resolved without qualifier or parameters each time this runs.
        return RoomDatabaseFactory.buildDatabase((Application) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }
}
