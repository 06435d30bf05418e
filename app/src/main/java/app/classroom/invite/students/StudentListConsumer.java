/*
 * Success consumer for the invite request that passes the list of InviteStudentsResponse objects
 * straight to InviteResultConsumer.
 */
package app.classroom.invite.students;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class StudentListConsumer<T> implements Consumer {
    public final InviteResultConsumer callback;

    @Override
    public final void accept(Object obj) {
        this.callback.accept((List) obj);
    }

    public StudentListConsumer(InviteResultConsumer callback) {
        this.callback = callback;
    }
}
