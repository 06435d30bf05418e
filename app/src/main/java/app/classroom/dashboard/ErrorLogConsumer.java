/*
 * Singleton RxJava consumer that casts its input to Throwable and prints the stack trace.
 */
package app.classroom.dashboard;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public void accept(Object th) {
        ((Throwable) th).printStackTrace();
    }
}
