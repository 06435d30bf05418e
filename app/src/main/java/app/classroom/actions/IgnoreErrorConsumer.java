package app.classroom.actions;

/**
 * Shared no-op consumer; use INSTANCE instead of new instances.
 */
public final class IgnoreErrorConsumer<T> implements 
								g0.c.s.b {

    @Override
    public final void g(Object obj) {
        // Errors are ignored
    }

    public static final IgnoreErrorConsumer INSTANCE;

    static {
        INSTANCE = new IgnoreErrorConsumer();
    }
}
