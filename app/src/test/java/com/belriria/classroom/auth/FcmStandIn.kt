package com.belriria.classroom.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for Firebase Cloud Messaging's side (Play services and Google's servers, unreachable here): the app's
 * FirebaseMessaging calls get this device's push token, and deleting it succeeds. The app's own code runs unchanged.
 * Use with @Config(shadows = [FcmStandIn::class], instrumentedPackages = ["com.google.firebase.messaging"]).
 */
@Implements(FirebaseMessaging::class)
class FcmStandIn {

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(DEVICE_TOKEN)

    @Implementation
    fun deleteToken(): Task<Void?> = Tasks.forResult(null)

    companion object {
        const val DEVICE_TOKEN = "fcm:test-device"

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging {
            // No FirebaseApp runs under the test: an instance without its Google-side parts, whose calls land above.
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            val messaging = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, FirebaseMessaging::class.java)
            // What Robolectric's instrumented constructor does first: attach this stand-in to the instance.
            FirebaseMessaging::class.java.getDeclaredMethod("\$\$robo\$init").apply { isAccessible = true }.invoke(messaging)
            return messaging as FirebaseMessaging
        }
    }
}
