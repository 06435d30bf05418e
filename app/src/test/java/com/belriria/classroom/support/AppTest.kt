package com.belriria.classroom.support

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import androidx.core.content.FileProvider
import app.database.dao.TokenDao
import app.database.entity.TokenEntity
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.measurement.AppMeasurementService
import com.google.firebase.provider.FirebaseInitProvider
import com.belriria.classroom.splash.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.Executors

/**
 * Base of the app's tests: the stand-in backend runs on this machine for the whole class and the app's setting
 * (system property classroom.backend) points at it; Koin, started by each test's BaseApplication, is stopped after it.
 */
abstract class AppTest {

    /**
     * What a device does around the app's start that Robolectric leaves out: it grants the manifest's install-time
     * permissions (Analytics turns itself off without INTERNET and ACCESS_NETWORK_STATE), binds Analytics' local
     * AppMeasurementService when the SDK asks for it, and creates the manifest's FirebaseInitProvider, which starts
     * FirebaseApp from values/google_services.xml.
     */
    @Before
    fun startFirebase() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK)
        val measurement = ComponentName(app, AppMeasurementService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(measurement,
            Robolectric.buildService(AppMeasurementService::class.java).create().get().onBind(Intent("com.google.android.gms.measurement.START").setComponent(measurement)))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    /**
     * What a device does at every app's start that Robolectric leaves out: it creates the manifest's FacebookInitProvider
     * (facebook-core), which initialises the Facebook SDK; without it the sign-in chain's FacebookSdk.getApplicationContext()
     * finds the SDK uninitialised.
     */
    @Before
    fun startFacebookSdk() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    @After
    fun stopDi() {
        stopKoin()
        // FileProvider keeps its roots (this test's app directories) per process; the next test's app is a new process
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** Runs the main looper's tasks, also those posted up to [millis] ahead. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Waits (up to [seconds]) for work on other threads, such as HTTP calls, running main-looper tasks meanwhile. */
    fun idleUntil(seconds: Long = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Grants the camera [activity] asked for (request 172); the camera capture it then starts, for a photo under [root] of
     * the app's FileProvider.
     */
    fun grantCameraForCapture(activity: Activity, root: String): ShadowActivity.IntentForResult {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(172, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        assertEquals(172, capture.requestCode)
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content://com.belriria.classroom.fileprovider/$root/" + output.lastPathSegment, output.toString())
        return capture
    }

    /** Signs the seeded teacher (or the given account) in at the stand-in and stores the session the way the app does, through its TokenDao. */
    fun storeTeacherSession(email: String = "teacher@example.com", password: String = "teacher123") {
        val conn = URL("http://" + server.address() + "/api/users/login").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        val user = JSONObject(conn.inputStream.bufferedReader().readText())
        val key = user.getJSONArray("apiKeys").getJSONObject(0).getString("key")
        val dao = KoinContextHandler.get().get<TokenDao>()
        Executors.newSingleThreadExecutor().submit { dao.insert(TokenEntity(key, user.getString("token"))).blockingAwait() }.get()
    }

    /** Waits for the screen [activity] opens (its delayed tasks run); its intent, or null if it opens none. */
    fun nextOpened(activity: Activity): Intent? {
        var next: Intent? = null
        idleUntil {
            idle(600)
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next
    }

    /** Launches [first] and then each screen it opens, until none follows; returns the last one. */
    fun follow(first: Intent? = null, type: Class<out Activity> = SplashActivity::class.java): Activity {
        var activity: Activity = Robolectric.buildActivity(type, first).setup().get()
        while (true) {
            val intent = nextOpened(activity) ?: return activity
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
    }

    companion object {
        lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start(0)
            System.setProperty("classroom.backend", server.address())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("classroom.backend")
        }
    }
}
