/*
 * Holds the leaderboard screen's state: a loading flag, a map from history page number to that
 * page's weekly leaderboards, and a classroom leaderboard. In the masked constructor a set bit
 * means "use the default". In copy a set bit means "keep the old value". Equality, hashing and
 * toString cover all three fields, so states with equal contents compare equal.
 */
package app.classroom.leaderboard;

import com.belriria.network.entities.ClassroomLeaderboard;
import com.belriria.network.entities.leaderboard.WeeklyLeaderboard;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardViewState {
    public ClassroomLeaderboard classroomLeaderboard;
    public final boolean isLoading;
    public Map<Integer, ? extends List<WeeklyLeaderboard>> weeklyLeaderboardMap;

    // The mask marks which arguments take their default value
    public LeaderboardViewState(boolean isLoading, Map map, ClassroomLeaderboard leaderboard, int mask) {
        // Bit 1 forces isLoading to true; bits 2 and 4 clear the map and leaderboard arguments.
        isLoading = (mask & 1) != 0 ? true : isLoading;
        map = (mask & 2) != 0 ? null : map;
        leaderboard = (mask & 4) != 0 ? null : leaderboard;
        this.isLoading = isLoading;
        // Both nullable fields start null whatever map and leaderboard were passed; only isLoading
        // is taken from the arguments.
        this.weeklyLeaderboardMap = null;
        this.classroomLeaderboard = null;
    }

    // The mask marks which fields are taken over from the given state
    public static LeaderboardViewState copy(LeaderboardViewState state, boolean isLoading, Map map, ClassroomLeaderboard leaderboard, int mask) {
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        // Example: mask 4, as the view model uses it, takes isLoading and map from the arguments
        // and keeps the old classroomLeaderboard.
        Map weeklyMap = (mask & 2) != 0 ? state.weeklyLeaderboardMap : map;
        if ((mask & 4) != 0) {
            leaderboard = state.classroomLeaderboard;
        }
        // The three-argument constructor stores every value as given, unlike the masked one.
        return new LeaderboardViewState(isLoading, weeklyMap, leaderboard);
    }

    /**
     * Same as mask 7: isLoading true, map and leaderboard null.
     */
    public LeaderboardViewState() {
        this(false, null, null, 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LeaderboardViewState) {
                LeaderboardViewState other = (LeaderboardViewState) obj;
                // Intrinsics.areEqual compares null-safely, so two null maps or two null
                // leaderboards count as equal.
                if (this.isLoading == other.isLoading && Intrinsics.areEqual(this.weeklyLeaderboardMap, other.weeklyLeaderboardMap) && Intrinsics.areEqual(this.classroomLeaderboard, other.classroomLeaderboard)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean loading = this.isLoading;
        // Example: loading true with both fields null gives (1*31 + 0)*31 + 0 = 961.
        int result = (loading ? 1 : 0) * 31;
        Map<Integer, ? extends List<WeeklyLeaderboard>> map = this.weeklyLeaderboardMap;
        int hashCode = (result + (map != null ? map.hashCode() : 0)) * 31;
        ClassroomLeaderboard leaderboard = this.classroomLeaderboard;
        return hashCode + (leaderboard != null ? leaderboard.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LeaderboardViewState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", weeklyLeaderboardMap=");
        builder.append(this.weeklyLeaderboardMap);
        builder.append(", classroomLeaderboard=");
        builder.append(this.classroomLeaderboard);
        builder.append(")");
        return builder.toString();
    }

    public LeaderboardViewState(boolean isLoading, Map<Integer, ? extends List<WeeklyLeaderboard>> map, ClassroomLeaderboard leaderboard) {
        this.isLoading = isLoading;
        this.weeklyLeaderboardMap = map;
        this.classroomLeaderboard = leaderboard;
    }
}
