package app.auth.social;

/**
 * Holds no state, so the single shared INSTANCE can be reused anywhere.
 */
public final class ThrowablePrinter<T> implements g0.c.s.b {
    public static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    @Override
    public final void g(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
