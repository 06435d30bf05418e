/*
 * Drives the push messaging service under Robolectric with messages built in the test and checks
 * where each payload ends up. The running task set as top decides the path: another package's task
 * leads to a system notification on the app's channel whose tap intent targets the splash, while
 * the app's own package sends the payload to the in-app event bus and posts nothing. The token
 * test seeds the device table, hands the service a new token, then polls the test server's user
 * record until that token is listed among its devices.
 */
package com.belriria.classroom.push

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.eventbus.EventBus
import app.push.messaging.PushNotificationHolder
import com.belriria.classroom.R
import com.belriria.classroom.splash.SplashActivity
import com.belriria.classroom.support.AppTest
import com.belriria.network.entities.notification.PushNotification
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import app.database.dao.DeviceDao
import app.database.dao.TokenDao
import app.database.entity.DeviceEntity
import org.json.JSONObject
import org.koin.core.context.KoinContextHandler
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest : AppTest() {

    /**
     * A getter, so the application context is looked up on each access rather than held in a
     * field.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Puts [packageName]'s activity on top of the running tasks, as the service reads them. */
    private fun topTask(packageName: String) {
        // Only the top activity's package matters to the tests; the class name is just text built
        // from that package.
        val task = ActivityManager.RunningTaskInfo().apply { topActivity = ComponentName(packageName, "$packageName.Main") }
        // setTasks replaces the shadow's task list, so after each call this task is the only one.
        shadowOf(context.getSystemService(ActivityManager::class.java)).setTasks(listOf(task))
    }

    /**
     * The "custom" entry carries the payload as a JSON string; its classId is the value checked on
     * the tap intent's extra.
     */
    private fun chatPush() = RemoteMessage.Builder("sender@fcm")
        .addData("custom", """{"type":"chat","classId":"00000000000000000000013c"}""")
        .addData("title", "English 9.B").addData("body", "New message")
        .build()

    /** In the background a push shows a notification on the app's channel; its tap opens the splash with the payload. */
    @Test
    fun backgroundPushShowsNotificationThatOpensTheSplash() {
        topTask("com.other.app")
        // The service is built through Robolectric's service controller, then its callback is
        // called directly with the prepared message.
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(chatPush())

        val manager = context.getSystemService(NotificationManager::class.java)
        // single() fails if the push posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(context.getString(R.string.channel_id), notification.channelId)
        assertNotNull(manager.getNotificationChannel(context.getString(R.string.channel_id)))
        assertEquals("English 9.B", shadowOf(notification).contentTitle)
        // savedIntent is the Intent wrapped in the PendingIntent, so its target and extras can be
        // read without firing it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val payload = tap.getParcelableExtra<PushNotification>("notificationEntity")!!
        assertEquals("chat", payload.type)
        assertEquals("00000000000000000000013c", payload.classId)
    }

    /** With the app on top the payload goes to the bus the classroom screen listens on; no notification. */
    @Test
    fun foregroundPushGoesToTheInAppBus() {
        topTask(context.packageName)
        // Subscribes before the service runs, so an event emitted during onMessageReceived is
        // recorded by the test observer.
        val received = EventBus.listen(PushNotificationHolder::class.java).test()
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(chatPush())

        // single() also fails unless exactly one event reached the bus.
        assertEquals("chat", received.values().single().pushNotification.type)
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).size())
    }

    /** A new FCM token differing from the stored one registers the device again at the backend. */
    @Test
    fun newTokenRegistersTheDeviceAgain() {
        storeTeacherSession()
        val devices = KoinContextHandler.get().get<DeviceDao>()
        // The stored old token gives the service a different value to compare with; the insert
        // runs on a worker thread and get() waits for it to finish before the service starts.
        Executors.newSingleThreadExecutor().submit { devices.insert(DeviceEntity(1, "old-token")).blockingAwait() }.get()

        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("new-token")

        // Registration completes asynchronously, so the backend is polled until the devices list
        // contains the new token.
        idleUntil { myDevices().contains("new-token") }
        assertTrue("the new token was not registered", myDevices().contains("new-token"))
    }

    private fun myDevices(): String {
        val dao = KoinContextHandler.get().get<TokenDao>()
        // The API key is the token of the first active row; an empty result would make the index
        // throw.
        val key = Executors.newSingleThreadExecutor().submit<String> { dao.getActive().blockingGet()[0].token }.get()
        // Asks the test server directly over HTTP and returns the devices array as JSON text, so
        // contains() is a substring check.
        val conn = URL("http://" + server.address() + "/api/users/me").openConnection() as HttpURLConnection
        conn.setRequestProperty("x-api-key", key)
        return JSONObject(conn.inputStream.bufferedReader().readText()).getJSONArray("devices").toString()
    }

    /** A notification-only push (no data) neither crashes nor shows or posts anything. */
    @Test
    fun pushWithoutDataIsIgnored() {
        val received = EventBus.listen(PushNotificationHolder::class.java).test()
        // The builder gets no data entries, so the message carries an empty data map.
        val message = RemoteMessage.Builder("sender@fcm").build()
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(message)

        received.assertNoValues()
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).size())
    }
}
