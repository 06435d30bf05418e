package app.classroom.actions;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.network.entities.chat.UnseenMessagesResponse;

/**
 * Stores the latest unseen-messages response on the activity, replacing the previous one. Nothing
 * is redrawn here.
 */
public final class UnseenMessagesConsumer<T> implements g0.c.s.b {
    public final ClassroomActivity.ChatRoomUnseenFetcher classroomActivityListener;

    public UnseenMessagesConsumer(final ClassroomActivity.ChatRoomUnseenFetcher classroomActivityListener) {
        this.classroomActivityListener = classroomActivityListener;
    }

    @Override
    public void g(final Object o) {
        final UnseenMessagesResponse response = (UnseenMessagesResponse)o;
        this.classroomActivityListener.activity.unseenMessages = response;
    }
}
