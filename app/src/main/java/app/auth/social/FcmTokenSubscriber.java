/*
 * Handles the device rows read by FcmSetupAction. It takes the first row's FCM token, asks
 * Firebase Messaging to delete the token, and removes that device through the user repository,
 * observing the result on the main thread with UserFetchConsumer.
 */
package app.auth.social;

import com.google.firebase.messaging.FirebaseMessaging;

import app.database.entity.DeviceEntity;
import app.push.token.DeleteCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FcmTokenSubscriber<T> implements Consumer<List<DeviceEntity>> {
    public final FcmSetupAction owner;

    public FcmTokenSubscriber(FcmSetupAction fcmSetupAction) {
        this.owner = fcmSetupAction;
    }

    public final void accept(List<DeviceEntity> list) {
        // Null or empty lists stop here, so firstOrNull below always has a row to return.
        if (list == null || list.isEmpty()) {
            return;
        }
        String fcmToken = ((DeviceEntity) CollectionsKt.firstOrNull((List) list)).fcmToken;
        // A row whose token is null skips both the Firebase delete and the repository call.
        if (fcmToken != null) {
            // Deletes the Firebase token on the messaging network thread
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.deleteToken().addOnCompleteListener(DeleteCallback.INSTANCE);
            this.owner.this$0.userController.removeDevice(fcmToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserFetchConsumer(this), ThrowablePrinter.INSTANCE);
        }
    }
}
