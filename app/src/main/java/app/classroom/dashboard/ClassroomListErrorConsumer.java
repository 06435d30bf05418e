package app.classroom.dashboard;

import g0.c.s.Consumer;

/**
 * Stateless error handler for the statistics request that only prints the stack trace.
 */
public final class ClassroomListErrorConsumer<T> implements Consumer {
    public static final ClassroomListErrorConsumer INSTANCE = new ClassroomListErrorConsumer();

    @Override
    public void accept(Object th) {
        ((Throwable) th).printStackTrace();
    }
}
