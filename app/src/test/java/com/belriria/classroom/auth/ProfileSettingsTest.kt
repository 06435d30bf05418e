package com.belriria.classroom.auth

import android.app.Activity
import android.view.View
import app.database.dao.TokenDao
import com.belriria.classroom.R
import com.belriria.classroom.splash.HomeActivity
import com.belriria.classroom.splash.SplashActivity
import com.belriria.classroom.profile.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FcmStandIn::class], instrumentedPackages = ["com.google.firebase.messaging"])
class ProfileSettingsTest : AuthTest() {

    private fun tokens() = KoinContextHandler.get().get<TokenDao>().let { dao ->
        Executors.newSingleThreadExecutor().submit<List<String>> { dao.getTokens().blockingGet().map { it.token } }.get()
    }

    /** The app's start with the teacher's session, then the dashboard's profile header: the profile settings. */
    private fun openProfileSettings(): Activity {
        storeTeacherSession()
        val dashboard = follow()
        assertTrue("the start did not open the dashboard but $dashboard", dashboard is DashboardActivity)
        dashboard.findViewById<View>(R.id.profileImage).findViewById<View>(R.id.circularImage).performClick()
        idleUntil { dashboard.findViewById<View>(R.id.logOutButton)?.isShown == true }
        assertTrue("the profile settings are not shown", dashboard.findViewById<View>(R.id.logOutButton)?.isShown == true)
        return dashboard
    }

    /** A new name is saved at the server, and the screen closes. */
    @Test
    fun savingTheProfileStoresTheNewName() {
        val dashboard = openProfileSettings()
        val key = tokens().single()
        input(dashboard, R.id.nameInput).setValue("Renamed Teacher")
        dashboard.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { call("GET", "/api/users/me", key).getString("fullName") == "Renamed Teacher" }
        assertEquals("Renamed Teacher", call("GET", "/api/users/me", key).getString("fullName"))
        idleUntil { dashboard.findViewById<View>(R.id.logOutButton)?.isShown != true }
        assertTrue("the profile settings stay open", dashboard.findViewById<View>(R.id.logOutButton)?.isShown != true)
    }

    /** Logout ends the session (stored key gone) and restarts the app, which lands on the landing screen. */
    @Test
    fun logoutEndsTheSessionAndRestartsAtTheLandingScreen() {
        val dashboard = openProfileSettings()
        dashboard.findViewById<View>(R.id.logOutButton).performClick()
        val restart = nextStarted(dashboard)
        assertEquals(SplashActivity::class.java.name, restart?.component?.className)
        assertEquals(true, restart!!.getBooleanExtra("isLogoutOrDeleteAccount", false))
        assertEquals(emptyList<String>(), tokens())
        // The restarted splash opens the landing screen first thing (in onCreate, finishing itself).
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        assertEquals(HomeActivity::class.java.name, nextStarted(splash)?.component?.className)
    }
}
