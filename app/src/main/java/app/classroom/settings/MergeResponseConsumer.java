/*
 * Rx success consumer for the merge call that builds a Classroom from the response and hands it to
 * the delegate, which in ConfirmMergeClick opens that classroom.
 */
package app.classroom.settings;

import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.response.MergeClassroomsResponse;

public final class MergeResponseConsumer<T> implements io.reactivex.functions.Consumer {

    public final io.reactivex.functions.Consumer delegate;

    public MergeResponseConsumer(final io.reactivex.functions.Consumer delegate) {

        this.delegate = delegate;
    }

    @Override
    public void accept(Object any) throws Exception {
        MergeClassroomsResponse response = (MergeClassroomsResponse) any;

        // Only the id, name, code, settings, chat room id and open assignments are copied; fields
        // the response lacks are passed as null.
        this.delegate.accept(new Classroom(
                response.getId(),
                response.getName(),
                response.getCode(),
                response.getSettings(),
                null,
                response.getChatRoomId(),
                response.getOpenAssignments(),
                null,
                null,
                null, null, 1936, null));
    }
}
