/*
 * Koin definition building a LessonUseCase from the LeaderboardWeekView passed as first definition
 * parameter and a LeaderboardViewModel resolved by type from the receiving Scope.
 */
package app.di;

import app.classroom.leaderboard.LeaderboardViewModel;
import app.classroom.roster.LessonUseCase;
import app.leaderboard.week.view.LeaderboardWeekView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LessonDefinition extends Lambda implements Function2 {
    public static final LessonDefinition INSTANCE = new LessonDefinition();

    public LessonDefinition() {
        super(2);
    }

    public Object t(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "<name for destructuring parameter 0>");
        // Callers must pass a LeaderboardWeekView first; another type fails this cast with
        // ClassCastException before any LessonUseCase is built.
        LeaderboardWeekView view = (LeaderboardWeekView) ((DefinitionParameters) params).component1();
        // No qualifier or parameters, so the plain LeaderboardViewModel definition of the scope is
        // used.
        LeaderboardViewModel viewModel = (LeaderboardViewModel) scope.get(Reflection.getOrCreateKotlinClass(LeaderboardViewModel.class), null,
                null);
        return new LessonUseCase(view, viewModel);
    }

    @Override // t.z.b.p
    public Object invoke(Object receiver, Object params) {
        return t(receiver, params);
    }
}
