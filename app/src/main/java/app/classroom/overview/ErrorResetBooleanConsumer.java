/*
 * On an error it passes false to the wrapped Boolean consumer and then prints the stack trace.
 */
package app.classroom.overview;

public final class ErrorResetBooleanConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final io.reactivex.functions.Consumer<Boolean> onResult;

    public ErrorResetBooleanConsumer(io.reactivex.functions.Consumer<Boolean> callback) {
        this.onResult = callback;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        // The callback runs first, so if it throws, the stack trace is not printed.
        this.onResult.accept(Boolean.FALSE);
        throwable.printStackTrace();
    }
}
