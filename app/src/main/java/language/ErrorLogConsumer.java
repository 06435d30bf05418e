package language;

/**
 * Shared stateless error handler. It prints the throwable's stack trace and does nothing else.
 */
public final class ErrorLogConsumer<T> implements g0.c.s.b {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void g(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
