/*
 * Handles a failed leaderboard request by clearing the loading flag in the view model's current
 * state, then publishing the error through errorLiveData.
 */
package app.classroom.leaderboard;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class LeaderboardErrorConsumer implements Consumer<Throwable> {
    public final LeaderboardViewModel viewModel;

    public LeaderboardErrorConsumer(LeaderboardViewModel leaderboardViewModel) {
        this.viewModel = leaderboardViewModel;
    }

    @Override // g0.c.s.b
    public void accept(Throwable throwable) {
        Throwable error = throwable;
        LeaderboardViewModel leaderboardViewModel = this.viewModel;
        MutableLiveData<LeaderboardViewState> stateLiveData = leaderboardViewModel.stateLiveData;
        LeaderboardViewState state = stateLiveData.getValue();
        // Mask 6 keeps the weekly map and leaderboard from the old state. With no state yet, null
        // is set.
        stateLiveData.setValue(state != null ? LeaderboardViewState.copy(state, false, null, null, 6) : null);
        this.viewModel.errorLiveData.setValue(error);
    }
}
