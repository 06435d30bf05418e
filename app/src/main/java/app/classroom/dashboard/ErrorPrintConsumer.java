/*
 * Singleton RxJava consumer that treats each received object as a Throwable and prints it.
 */
package app.classroom.dashboard;

import io.reactivex.functions.Consumer;

public final class ErrorPrintConsumer<T> implements Consumer {
    public static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

    @Override
    public void accept(Object th) {
        ((Throwable) th).printStackTrace();
    }
}
