/*
 * Rx error consumer that only prints the failure's stack trace; one stateless shared instance is
 * kept in INSTANCE.
 */
package app.classroom.leaderboard;

import io.reactivex.functions.Consumer;

public final class LeaderboardErrorLogger implements Consumer<Throwable> {
    public static final LeaderboardErrorLogger INSTANCE = new LeaderboardErrorLogger();

    @Override // g0.c.s.b
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
