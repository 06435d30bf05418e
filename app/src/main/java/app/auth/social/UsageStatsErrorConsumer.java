/*
 * Error handler for the usage-statistics load in SocialAuthManager: it casts the item to Throwable
 * and prints its stack trace, and the stored statistics stay unchanged.
 */
package app.auth.social;

public final class UsageStatsErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public static final UsageStatsErrorConsumer INSTANCE = new UsageStatsErrorConsumer<>();

    public UsageStatsErrorConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
