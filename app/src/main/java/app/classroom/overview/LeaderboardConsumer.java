package app.classroom.overview;

import com.belriria.network.entities.ClassroomLeaderboard;

public final class LeaderboardConsumer<T> implements g0.c.s.b {
    public final ClassroomOverviewViewModel viewModel;
    public final g0.c.s.b consumer;

    public LeaderboardConsumer(ClassroomOverviewViewModel classroomOverviewViewModel, g0.c.s.b consumer) {
        this.viewModel = classroomOverviewViewModel;
        this.consumer = consumer;
    }

    /**
     * The wrapped consumer runs before the state update below, so any state it reads still holds
     * the previous leaderboard and loading flag.
     */
    @Override
    public final void g(Object value) {
        ClassroomLeaderboard classroomLeaderboard = (ClassroomLeaderboard) value;
        this.consumer.g(classroomLeaderboard);
        d0.p.q<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.d();
        // the mask keeps every field of the current state except the loading flag and the leaderboard
        stateLiveData.j(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, null, null, null, null, null, null, classroomLeaderboard, null, 382) : null);
    }
}
