package assignment.student.state;

/**
 * Wraps a Boolean consumer so that it never receives null.
 */
public final class NullSafeBooleanConsumer<T> implements g0.c.s.b<Boolean> {
    public final g0.c.s.b delegate;

    public NullSafeBooleanConsumer(g0.c.s.b consumer) {
        this.delegate = consumer;
    }

    @Override // g0.c.s.b
    public void g(Boolean value) {
        g0.c.s.b consumer = this.delegate;
        // A missing result counts as not updated.
        if (value == null) {
            value = Boolean.FALSE;
        }
        consumer.g(value);
    }
}
