package app.classroom.overview;

public final class ErrorResetBooleanConsumer<T> implements g0.c.s.b<Throwable> {
    public final g0.c.s.b<Boolean> onResult;

    public ErrorResetBooleanConsumer(g0.c.s.b<Boolean> callback) {
        this.onResult = callback;
    }

    @Override
    public final void g(Throwable throwable) throws Exception {
        // Reports false first; if the callback throws, the stack trace is not printed.
        this.onResult.g(Boolean.FALSE);
        throwable.printStackTrace();
    }
}
