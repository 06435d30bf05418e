package app.classroom.invite.students;

import com.belriria.network.entities.response.EmailUniquenessResponse;

import g0.c.s.b;

/**
 * Unwraps the availability flag and passes it on. A null value is later reported as false.
 */
public final class EmailUniquenessConsumer<T> implements b {
    public final b callback;

    @Override
    public final void g(Object obj) {
        EmailUniquenessResponse response = (EmailUniquenessResponse) obj;
        this.callback.g(response.getAvailable());
    }

    public EmailUniquenessConsumer(b callback) {
        this.callback = callback;
    }
}
