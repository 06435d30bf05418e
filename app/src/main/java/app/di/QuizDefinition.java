package app.di;

import app.classroom.roster.LeaderboardWeekPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a LeaderboardWeekPresenter directly; the scope and parameters are null-checked but never
 * used.
 */
public final class QuizDefinition extends Lambda implements Function2 {
    public static final QuizDefinition instance = new QuizDefinition();

    public QuizDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        l0.b.b.m.a params = (l0.b.b.m.a) it;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(params, "it");
        return new LeaderboardWeekPresenter();
    }
}
