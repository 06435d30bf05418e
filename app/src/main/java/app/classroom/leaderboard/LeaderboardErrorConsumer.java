package app.classroom.leaderboard;

import d0.p.q;

import g0.c.s.b;

public final class LeaderboardErrorConsumer<T> implements b<Throwable> {
    public final LeaderboardViewModel viewModel;

    public LeaderboardErrorConsumer(LeaderboardViewModel leaderboardViewModel) {
        this.viewModel = leaderboardViewModel;
    }

    @Override // g0.c.s.b
    public void accept(Throwable throwable) {
        Throwable error = throwable;
        LeaderboardViewModel leaderboardViewModel = this.viewModel;
        q<LeaderboardViewState> stateLiveData = leaderboardViewModel.stateLiveData;
        LeaderboardViewState state = stateLiveData.d();
        stateLiveData.j(state != null ? LeaderboardViewState.copy(state, false, null, null, 6) : null);
        this.viewModel.errorLiveData.j(error);
    }
}
