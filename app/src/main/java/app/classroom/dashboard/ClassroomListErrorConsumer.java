/*
 * Shared RxJava error handler that prints the stack trace of a received Throwable.
 * ClassroomListViewModel uses it for the usage-statistics fetch.
 */
package app.classroom.dashboard;

import io.reactivex.functions.Consumer;

public final class ClassroomListErrorConsumer<T> implements Consumer {
    public static final ClassroomListErrorConsumer INSTANCE = new ClassroomListErrorConsumer();

    @Override
    public void accept(Object th) {
        ((Throwable) th).printStackTrace();
    }
}
