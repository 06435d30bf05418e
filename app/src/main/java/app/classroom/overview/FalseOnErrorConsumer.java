package app.classroom.overview;

/**
 * Consumes a Throwable, pushes false to the onResult callback and prints the stack trace.
 */
public final class FalseOnErrorConsumer<T> implements g0.c.s.b<Throwable> {
    public final g0.c.s.b<Boolean> onResult;

    public FalseOnErrorConsumer(g0.c.s.b<Boolean> onResult) {
        this.onResult = onResult;
    }

    @Override
    public final void g(Throwable throwable) throws Exception {
        // false is sent before printing, so if the callback throws, the stack trace is not
        // printed.
        onResult.g(Boolean.FALSE);
        throwable.printStackTrace();
    }
}
