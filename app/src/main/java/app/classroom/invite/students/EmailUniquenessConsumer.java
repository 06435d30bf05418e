package app.classroom.invite.students;

import com.belriria.network.entities.response.EmailUniquenessResponse;

import io.reactivex.functions.Consumer;

/**
 * Unwraps the availability flag and passes it on. A null value is later reported as false.
 */
public final class EmailUniquenessConsumer<T> implements Consumer {
    public final b callback;

    @Override
    public final void accept(Object obj) {
        EmailUniquenessResponse response = (EmailUniquenessResponse) obj;
        this.callback.g(response.getAvailable());
    }

    public EmailUniquenessConsumer(b callback) {
        this.callback = callback;
    }
}
