/*
 * Shared RxJava error consumer that prints the stack trace of the received Throwable; an argument
 * that is not a Throwable fails the cast.
 */
package app.splash.flow;

public final class ErrorPrinter<T> implements io.reactivex.functions.Consumer {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

    @Override // g0.c.s.b
    public void accept(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
