/*
 * Pushes a loaded Classroom into the overview screen. In the presenter form, dataReady is set and
 * the buttons are refreshed before the host activity's classroom is replaced, so applyButtonState
 * sees the new flag even if a later step fails.
 */
package app.classroom.overview;

import app.chat.constants.ChatConstants;
import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.network.entities.Classroom;
import java.util.Collection;

/**
 * Consumes a Classroom: updates the fragment and stores the Classroom in the parent ClassroomActivity.
 * With the other constructor it only hands the Classroom on to a consumer.
 */
public final class ClassroomConsumer<T> implements io.reactivex.functions.Consumer {
    public final io.reactivex.functions.Consumer consumer;

    public final ClassroomOverviewPresenter fragment;

    public ClassroomConsumer(io.reactivex.functions.Consumer consumer) {
        this.consumer = consumer;
        this.fragment = null;
    }

    public ClassroomConsumer(ClassroomOverviewPresenter fragment) {
        this.consumer = null;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) throws Exception {
        Classroom classroom = (Classroom) value;
        if (this.consumer != null) {
            this.consumer.accept(classroom);
            return;
        }
        try {
            Collection roster;
            if (classroom != null) {
                roster = classroom.getRoster();
            } else {
                roster = null;
            }
            // dataReady is true when there are no students. A null classroom, a null roster or an
            // empty roster give true, and a roster of three students gives false.
            this.fragment.dataReady = roster == null || roster.isEmpty();

            this.fragment.applyButtonState();

            androidx.appcompat.app.AppCompatActivity activity = this.fragment.view.getHostActivity();
            ClassroomActivity classroomActivity = (ClassroomActivity) (activity instanceof ClassroomActivity ? activity : null);
            if (classroomActivity != null) {
                // The classroom is stored only on a ClassroomActivity host; other hosts skip this
                // and the chat id step.
                classroomActivity.classroom = classroom;

                if (classroom != null) {
                    String chatRoomId = classroom.getChatRoomId();
                    // A classroom without a chat room id leaves ChatConstants.userName at its
                    // previous value.
                    if (chatRoomId != null) {
                        ChatConstants chatConstants = ChatConstants.instance;
                        ChatConstants.userName = chatRoomId;
                    }
                }
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }
}
