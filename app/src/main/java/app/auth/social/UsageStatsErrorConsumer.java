package app.auth.social;

/**
 * Prints usage-statistics errors; the stored statistics remain unchanged.
 */
public final class UsageStatsErrorConsumer<T> implements g0.c.s.b {

    public static final UsageStatsErrorConsumer INSTANCE = new UsageStatsErrorConsumer<>();

    public UsageStatsErrorConsumer() {
    }

    @Override // g0.c.s.b
    public void g(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
