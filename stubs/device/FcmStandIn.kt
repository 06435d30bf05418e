package stubs.device

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the device's push token from Play services: the one FirebaseMessaging call that needs Play services
 * and Google's servers (unreachable here), getToken, which the real package fails offline with
 * "MISSING_INSTANCEID_SERVICE", here gives this device's push token. FirebaseApp (started as on a device,
 * AppTest.startFirebase) and the rest of FirebaseMessaging, deleteToken included, are the real package; the app's own
 * code runs unchanged.
 * Every Robolectric run of the app (the tests and the start command) gets it: app/src/test/resources/robolectric.properties
 * names it in shadows and com.google.firebase.messaging in instrumentedPackages.
 */
@Implements(FirebaseMessaging::class)
class FcmStandIn {

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(DEVICE_TOKEN)

    companion object {
        const val DEVICE_TOKEN = "fcm:test-device"
    }
}
