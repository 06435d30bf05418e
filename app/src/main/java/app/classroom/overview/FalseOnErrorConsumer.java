package app.classroom.overview;

/**
 * Consumes a Throwable, pushes false to the onResult callback and prints the stack trace.
 */
public final class FalseOnErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final io.reactivex.functions.Consumer<Boolean> onResult;

    public FalseOnErrorConsumer(io.reactivex.functions.Consumer<Boolean> onResult) {
        this.onResult = onResult;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        // false is sent before printing, so if the callback throws, the stack trace is not
        // printed.
        onResult.accept(Boolean.FALSE);
        throwable.printStackTrace();
    }
}
