package app.classroom.settings;

/**
 * A consumer which prints the received {@link Throwable}'s stack trace.
 *
 * @param <T> the input type
 */
public final class ErrorPrinter<T> implements io.reactivex.functions.Consumer {

    /**
     * Stateless, so this single shared instance serves every subscriber.
     */
    public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

    /**
     * Any input that is not a Throwable throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
