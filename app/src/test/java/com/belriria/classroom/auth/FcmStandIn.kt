package com.belriria.classroom.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the one FirebaseMessaging call that needs Play services and Google's servers (unreachable here):
 * getToken, which the real package fails offline with "MISSING_INSTANCEID_SERVICE", here gives this device's push
 * token. FirebaseApp (started as on a device, AppTest.startFirebase) and the rest of FirebaseMessaging, deleteToken
 * included, are the real package; the app's own code runs unchanged.
 * Use with @Config(shadows = [FcmStandIn::class], instrumentedPackages = ["com.google.firebase.messaging"]).
 */
@Implements(FirebaseMessaging::class)
class FcmStandIn {

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(DEVICE_TOKEN)

    companion object {
        const val DEVICE_TOKEN = "fcm:test-device"
    }
}
