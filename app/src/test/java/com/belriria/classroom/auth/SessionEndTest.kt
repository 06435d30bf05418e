package com.belriria.classroom.auth

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.belriria.classroom.R
import com.belriria.classroom.splash.HomeActivity
import com.belriria.classroom.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionEndTest : AuthTest() {

    /**
     * The restart after logout or account deletion (SplashActivity with isLogoutOrDeleteAccount) opens the landing
     * screen and closes the splash at once, even while a session is still stored.
     */
    @Test
    fun restartAfterLogoutOpensTheLandingScreen() {
        storeTeacherSession()
        val restart = Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java)
            .putExtra("isLogoutOrDeleteAccount", true)
        // The splash opens the landing screen first thing (in onCreate) and finishes.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        assertTrue("the splash stays open", splash.isFinishing)
        val next = nextStarted(splash)
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        idle()
        assertTrue("the landing is not shown", home.findViewById<View>(R.id.continueWithKretaButton).isShown)
    }
}
