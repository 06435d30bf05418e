package com.belriria.classroom.support

import android.os.Looper
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.time.Duration

/**
 * Base of the app's tests: the stand-in backend runs on this machine for the whole class and the app's setting
 * (system property classroom.backend) points at it; Koin, started by each test's BaseApplication, is stopped after it.
 */
abstract class AppTest {

    @After
    fun stopDi() {
        stopKoin()
    }

    /** Runs the main looper's tasks, also those posted up to [millis] ahead. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Waits (up to 10 s) for work on other threads, such as HTTP calls, running main-looper tasks meanwhile. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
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
