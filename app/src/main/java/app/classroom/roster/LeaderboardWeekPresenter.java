/*
 * View model for the weekly leaderboard whose state starts in loading.
 */
package app.classroom.roster;

import app.viewstate.BaseViewModel;

public final class LeaderboardWeekPresenter extends BaseViewModel<LeaderboardWeekViewState> {

    public LeaderboardWeekPresenter() {
        // Mask 1 replaces the false argument, so isLoading starts as true.
        stateLiveData.setValue(new LeaderboardWeekViewState(false, 1));
    }
}
