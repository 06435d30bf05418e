package app.classroom.overview;

public final class DefaultFalseBooleanConsumer<T> implements g0.c.s.b<Boolean> {
    public final g0.c.s.b<Boolean> onResult;

    public DefaultFalseBooleanConsumer(g0.c.s.b<Boolean> callback) {
        this.onResult = callback;
    }

    @Override
    public final void g(Boolean value) throws Exception {
        g0.c.s.b<Boolean> callback = this.onResult;
        // null becomes false, so the callback always gets a non-null Boolean, the same as
        // NullSafeBooleanConsumer.
        if (value == null) {
            value = Boolean.FALSE;
        }
        callback.g(value);
    }
}
