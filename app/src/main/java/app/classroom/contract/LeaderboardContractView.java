/*
 * Declares the leaderboard view as a view-state contract driven by LessonsViewState.
 */
package app.classroom.contract;

import app.classroom.launcher.LessonsViewState;
import app.viewstate.ViewStateContract;

public interface LeaderboardContractView extends ViewStateContract<LessonsViewState> {
}
