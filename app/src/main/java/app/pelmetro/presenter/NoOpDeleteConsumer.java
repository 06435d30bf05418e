package app.pelmetro.presenter;

/**
 * A shared, stateless instance that serves as the success handler for favorite removals.
 */
public final class NoOpDeleteConsumer<T>
implements g0.c.s.b {
    public static final NoOpDeleteConsumer INSTANCE = new NoOpDeleteConsumer<>();

    @Override
    public void g(Object value) {
        // The delete response is not used.
    }
}
