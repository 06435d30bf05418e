package app.classroom.skills.overview;

/**
 * Treats any error as a false result for the delegate first, then prints the stack trace.
 */
public final class ErrorLoggingConsumer<T> implements g0.c.s.b {
    public final g0.c.s.b delegate;

    public ErrorLoggingConsumer(g0.c.s.b consumer) {
        this.delegate = consumer;
    }

    @Override
    public void g(Object o) {
        Throwable th = (Throwable) o;
        this.delegate.g(Boolean.FALSE);
        th.printStackTrace();
    }
}
