/*
 * Handles a loaded classroom leaderboard by publishing a copy of the view model's current state
 * with loading cleared and the new leaderboard stored.
 */
package app.classroom.leaderboard;

import com.belriria.network.entities.ClassroomLeaderboard;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class LeaderboardSuccessConsumer implements Consumer<ClassroomLeaderboard> {
    public final LeaderboardViewModel viewModel;

    public LeaderboardSuccessConsumer(LeaderboardViewModel leaderboardViewModel) {
        this.viewModel = leaderboardViewModel;
    }

    @Override // g0.c.s.b
    public void accept(ClassroomLeaderboard classroomLeaderboard) {
        ClassroomLeaderboard leaderboard = classroomLeaderboard;
        LeaderboardViewModel leaderboardViewModel = this.viewModel;
        MutableLiveData<LeaderboardViewState> stateLiveData = leaderboardViewModel.stateLiveData;
        LeaderboardViewState state = stateLiveData.getValue();
        // Mask 2 keeps only the weekly map from the old state, so the given leaderboard replaces
        // the old one. A null current state stays null.
        stateLiveData.setValue(state != null ? LeaderboardViewState.copy(state, false, null, leaderboard, 2) : null);
    }
}
