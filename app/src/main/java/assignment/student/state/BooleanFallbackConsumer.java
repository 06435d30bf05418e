package assignment.student.state;

/**
 * Turns an error into a plain false result, so the delegate treats a failure like a "not updated"
 * answer.
 */
public final class BooleanFallbackConsumer<T> implements g0.c.s.b<Throwable> {
    public final g0.c.s.b delegate;

    public BooleanFallbackConsumer(g0.c.s.b consumer) {
        this.delegate = consumer;
    }

    @Override // g0.c.s.b
    public void g(Throwable throwable) {
        // The delegate is told first and the trace is printed after.
        this.delegate.g(Boolean.FALSE);
        throwable.printStackTrace();
    }
}
