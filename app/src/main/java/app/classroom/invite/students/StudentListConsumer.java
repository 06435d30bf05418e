package app.classroom.invite.students;

import g0.c.s.b;

import java.util.List;

/**
 * Passes the invite response list unchanged to the wrapped consumer.
 */
public final class StudentListConsumer<T> implements b {
    public final b callback;

    @Override
    public final void g(Object obj) {
        this.callback.g((List) obj);
    }

    public StudentListConsumer(b callback) {
        this.callback = callback;
    }
}
