/*
 * Stores each unseen-messages response from an RxJava stream on the ClassroomActivity reached
 * through the ChatRoomUnseenFetcher. Nothing is redrawn here, so the new value matters only when
 * something later reads the field.
 */
package app.classroom.actions;

import com.belriria.classroom.classrooms.ChatRoomUnseenFetcher;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.network.entities.chat.UnseenMessagesResponse;

public final class UnseenMessagesConsumer<T> implements io.reactivex.functions.Consumer {
    public final ChatRoomUnseenFetcher classroomActivityListener;

    public UnseenMessagesConsumer(final ChatRoomUnseenFetcher classroomActivityListener) {
        this.classroomActivityListener = classroomActivityListener;
    }

    @Override
    public void accept(final Object o) {
        // A value of any other type throws ClassCastException.
        final UnseenMessagesResponse response = (UnseenMessagesResponse)o;
        this.classroomActivityListener.activity.unseenMessages = response;
    }
}
