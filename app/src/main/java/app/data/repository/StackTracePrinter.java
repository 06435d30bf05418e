package app.data.repository;

/**
 * Only prints the stack trace; the input must be a Throwable or the cast fails.
 */
public final class StackTracePrinter<T> implements g0.c.s.b {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter<>();

    @Override
    public void g(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
