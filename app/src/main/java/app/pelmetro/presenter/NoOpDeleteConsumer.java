package app.pelmetro.presenter;

/**
 * A shared, stateless instance that serves as the success handler for favorite removals.
 */
public final class NoOpDeleteConsumer<T>
implements io.reactivex.functions.Consumer {
    public static final NoOpDeleteConsumer INSTANCE = new NoOpDeleteConsumer<>();

    @Override
    public void accept(Object value) {
        // The delete response is not used.
    }
}
