package app.auth.social;

/**
 * Prints profile errors; the user callback never runs for them.
 */
public final class ProfileErrorConsumer<T> implements g0.c.s.b {

    public static final ProfileErrorConsumer INSTANCE = new ProfileErrorConsumer<>();

    public ProfileErrorConsumer() {
    }

    @Override // g0.c.s.b
    public void g(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
