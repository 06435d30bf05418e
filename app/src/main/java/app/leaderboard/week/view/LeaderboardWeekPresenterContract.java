/*
 * Koin lookup key for the weekly leaderboard presenter; adds no methods of its own.
 */
package app.leaderboard.week.view;

import app.classroom.leaderboard.LeaderboardViewState;
import app.viewstate.ViewStateContract;

public interface LeaderboardWeekPresenterContract extends ViewStateContract<LeaderboardViewState> {
}
