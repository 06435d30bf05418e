package app.di;

import com.belriria.classroom.classrooms.LeaderboardActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a LeaderboardActivity directly with new; the scope and parameters are null-checked but
 * never used.
 */
public final class LeaderboardActivityDefinition extends Lambda implements Function2 {
    public static final LeaderboardActivityDefinition instance = new LeaderboardActivityDefinition();

    public LeaderboardActivityDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        l0.b.b.m.a params = (l0.b.b.m.a) it;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        // A new instance on every call, with no lookups in the scope.
        return new LeaderboardActivity();
    }
}
