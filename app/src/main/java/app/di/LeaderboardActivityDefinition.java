/*
 * Koin definition lambda that only null-checks its scope and parameters and returns a new
 * LeaderboardActivity on every call.
 */
package app.di;

import com.belriria.classroom.classrooms.LeaderboardActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LeaderboardActivityDefinition extends Lambda implements Function2 {
    public static final LeaderboardActivityDefinition instance = new LeaderboardActivityDefinition();

    public LeaderboardActivityDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) it;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        // Neither the scope nor the parameters feed the instance: it is built with the no-argument
        // constructor, so anything passed at lookup is ignored.
        return new LeaderboardActivity();
    }
}
