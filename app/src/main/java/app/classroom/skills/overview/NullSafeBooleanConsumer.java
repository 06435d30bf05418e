package app.classroom.skills.overview;

/**
 * Forwards the Boolean to the delegate, turning a null value into false.
 */
public final class NullSafeBooleanConsumer<T> implements io.reactivex.functions.Consumer {
    public final g0.c.s.b delegate;

    public NullSafeBooleanConsumer(g0.c.s.b consumer) {
        this.delegate = consumer;
    }

    @Override
    public void accept(Object o) {
        Boolean bool = (Boolean) o;
        this.delegate.g(bool == null ? Boolean.FALSE : bool);
    }
}
