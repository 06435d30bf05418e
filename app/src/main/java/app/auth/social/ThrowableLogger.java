package app.auth.social;

/**
 * Stateless, so one INSTANCE serves every subscription; non-Throwable input throws
 * ClassCastException.
 */
public final class ThrowableLogger<T> implements g0.c.s.b {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public final void g(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
