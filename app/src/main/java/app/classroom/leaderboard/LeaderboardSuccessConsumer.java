package app.classroom.leaderboard;

import com.belriria.network.entities.ClassroomLeaderboard;

import d0.p.q;

import g0.c.s.b;

public final class LeaderboardSuccessConsumer<T> implements b<ClassroomLeaderboard> {
    public final LeaderboardViewModel viewModel;

    public LeaderboardSuccessConsumer(LeaderboardViewModel leaderboardViewModel) {
        this.viewModel = leaderboardViewModel;
    }

    @Override // g0.c.s.b
    public void accept(ClassroomLeaderboard classroomLeaderboard) {
        ClassroomLeaderboard leaderboard = classroomLeaderboard;
        LeaderboardViewModel leaderboardViewModel = this.viewModel;
        q<LeaderboardViewState> stateLiveData = leaderboardViewModel.stateLiveData;
        LeaderboardViewState state = stateLiveData.d();
        stateLiveData.j(state != null ? LeaderboardViewState.copy(state, false, null, leaderboard, 2) : null);
    }
}
