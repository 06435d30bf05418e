package app.classroom.invite.students;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Passes the invite response list unchanged to the wrapped consumer.
 */
public final class StudentListConsumer<T> implements Consumer {
    public final b callback;

    @Override
    public final void accept(Object obj) {
        this.callback.g((List) obj);
    }

    public StudentListConsumer(b callback) {
        this.callback = callback;
    }
}
