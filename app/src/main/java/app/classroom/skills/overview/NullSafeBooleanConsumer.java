package app.classroom.skills.overview;

/**
 * Forwards the Boolean to the delegate, turning a null value into false.
 */
public final class NullSafeBooleanConsumer<T> implements g0.c.s.b {
    public final g0.c.s.b delegate;

    public NullSafeBooleanConsumer(g0.c.s.b consumer) {
        this.delegate = consumer;
    }

    @Override
    public void g(Object o) {
        Boolean bool = (Boolean) o;
        this.delegate.g(bool == null ? Boolean.FALSE : bool);
    }
}
