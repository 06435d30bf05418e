package app.splash.flow;

/**
 * Shared error consumer: failures are only printed, and no navigation follows.
 */
public final class ErrorPrinter<T> implements g0.c.s.b {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

    @Override // g0.c.s.b
    public void g(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
