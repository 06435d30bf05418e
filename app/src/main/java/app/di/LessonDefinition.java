package app.di;

import app.classroom.leaderboard.LeaderboardViewModel;
import app.classroom.roster.LessonUseCase;
import app.common.Outlined;
import app.leaderboard.week.view.LeaderboardWeekView;

/**
 * Builds a LessonUseCase from a view supplied by the caller and a LeaderboardViewModel taken from
 * the scope.
 */
public final class LessonDefinition extends t.z.c.j implements t.z.b.p {
    public static final LessonDefinition INSTANCE = new LessonDefinition();

    public LessonDefinition() {
        super(2);
    }

    @Override // t.z.b.p
    public Object t(Object receiver, Object params) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        // The first lookup parameter must be a LeaderboardWeekView, or this cast throws
        // ClassCastException.
        LeaderboardWeekView view = (LeaderboardWeekView) Outlined.firstParameterChecked(scope, "$receiver",
                (l0.b.b.m.a) params, "<name for destructuring parameter 0>");
        LeaderboardViewModel viewModel = (LeaderboardViewModel) scope.a(t.z.c.t_2.a(LeaderboardViewModel.class), null,
                null);
        return new LessonUseCase(view, viewModel);
    }
}
