package app.classroom.overview;

public final class NullSafeBooleanConsumer<T> implements g0.c.s.b<Boolean> {
    public final g0.c.s.b<Boolean> onResult;

    public NullSafeBooleanConsumer(g0.c.s.b<Boolean> callback) {
        this.onResult = callback;
    }

    @Override
    public final void g(Boolean value) throws Exception {
        g0.c.s.b<Boolean> callback = this.onResult;
        // A null value is forwarded as false, so the callback never receives null.
        if (value == null) {
            value = Boolean.FALSE;
        }
        callback.g(value);
    }
}
