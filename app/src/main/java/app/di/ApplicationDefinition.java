package app.di;

import android.app.Application;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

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
        return RoomDatabaseFactory.buildDatabase((Application) e.c.b.a.a.c((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) it, "it", Application.class, null, null));
    }
}
