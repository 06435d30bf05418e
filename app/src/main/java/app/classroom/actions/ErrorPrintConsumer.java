/*
 * Rx error handler that prints the stack trace of the Throwable it receives. The shared INSTANCE
 * is a stateless singleton.
 */
package app.classroom.actions;

public final class ErrorPrintConsumer<T> implements 
									io.reactivex.functions.Consumer {

    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

	 public static final 
									ErrorPrintConsumer INSTANCE;

    static {
        INSTANCE = new ErrorPrintConsumer();
    }
}
