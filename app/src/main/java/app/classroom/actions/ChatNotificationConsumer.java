/*
 * Reacts to each push notification that reaches the classroom screen. When the notification is a
 * chat message for the classroom the activity is showing, and the messages tab is not the page in
 * view, it raises the activity's unseen counter and redraws the badge. The consumer holds only the
 * activity and reads and writes that activity's fields directly.
 */
package app.classroom.actions;

import androidx.viewpager2.widget.ViewPager2;

import app.resources.ids.ViewIds;
import app.push.messaging.PushNotificationHolder;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.notification.NotificationType;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ChatNotificationConsumer<T> implements Consumer<PushNotificationHolder> {
    public final ClassroomActivity activity;

    @Override
    public void accept(PushNotificationHolder pushNotificationHolder) {
        PushNotificationHolder pushNotificationHolder2 = pushNotificationHolder;
        // The type string is mapped to a NotificationType, and any type other than CHAT is
        // ignored.
        if (NotificationType.Companion.from(pushNotificationHolder2.pushNotification.getType()) == NotificationType.CHAT) {
            ViewPager2 viewPager2 = (ViewPager2) this.activity.findViewCached(ViewIds.viewpager);
            Intrinsics.checkNotNullExpressionValue(viewPager2, "viewpager");
            ClassroomActivity classroomActivity = this.activity;
            // If the messages tab is already in view the message counts as seen, so the counter
            // stays as it is.
            if (viewPager2.getCurrentItem() != classroomActivity.messagesTabIndex) {
                Classroom classroom = classroomActivity.classroom;
                // str stays null while the activity has no classroom, and areEqual then matches
                // only a notification whose class id is also null.
                String str = null;
                if (classroom != null) {
                    str = classroom.getId();
                }
                if (Intrinsics.areEqual(str, pushNotificationHolder2.pushNotification.getClassId())) {
                    ClassroomActivity classroomActivity2 = this.activity;
                    // The pre-increment stores the new count on the activity before the badge is
                    // drawn. Three such notifications show 1, 2 and then 3, until
                    // UnseenResetClickListener sets the count back to 0.
                    ClassroomActivity.showUnseenCount(classroomActivity2, ++classroomActivity2.currentTabIndex);
                }
            }
        }
    }

    public ChatNotificationConsumer(ClassroomActivity classroomActivity) {
        this.activity = classroomActivity;
    }
}
