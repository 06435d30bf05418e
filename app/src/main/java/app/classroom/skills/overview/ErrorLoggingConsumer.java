/*
 * Handles a failed skill-stat update by reporting false to the wrapped StudentUpdateConsumer and
 * then printing the error's stack trace.
 */
package app.classroom.skills.overview;

public final class ErrorLoggingConsumer<T> implements io.reactivex.functions.Consumer {
    public final StudentUpdateConsumer delegate;

    public ErrorLoggingConsumer(StudentUpdateConsumer consumer) {
        this.delegate = consumer;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        // The delegate runs before the trace is printed, so the screen shows its failure state
        // first.
        this.delegate.accept(Boolean.FALSE);
        th.printStackTrace();
    }
}
