package app.push.messaging;

import com.belriria.network.entities.notification.PushNotification;

import t.z.c.i;

/**
 * Holds a mutable reference to a single push notification.
 */
public final class PushNotificationHolder {
    public PushNotification pushNotification;

    public PushNotificationHolder(PushNotification pushNotification) {
        i.f(pushNotification, "pushNotification");
        this.pushNotification = pushNotification;
    }
}
