/*
 * Wraps one PushNotification in a public field that callers can reassign after construction.
 */
package app.push.messaging;

import com.belriria.network.entities.notification.PushNotification;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a mutable reference to a single push notification.
 */
public final class PushNotificationHolder {
    public PushNotification pushNotification;

    public PushNotificationHolder(PushNotification pushNotification) {
        // A null argument throws here, but the field can still be set to null later.
        Intrinsics.checkNotNullParameter(pushNotification, "pushNotification");
        this.pushNotification = pushNotification;
    }
}
