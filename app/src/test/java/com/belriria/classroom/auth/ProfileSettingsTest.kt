package com.belriria.classroom.auth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import app.database.dao.TokenDao
import com.belriria.classroom.R
import com.belriria.classroom.model.language.Language
import com.belriria.classroom.view.custom.input.InputWithError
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FcmStandIn::class], instrumentedPackages = ["com.google.firebase.messaging"])
class ProfileSettingsTest : AuthTest() {

    private fun tokens() = KoinContextHandler.get().get<TokenDao>().let { dao ->
        Executors.newSingleThreadExecutor().submit<List<String>> { dao.getTokens().blockingGet().map { it.token } }.get()
    }

    /** The app's start with the teacher's session, then the dashboard's profile header: the profile settings. */
    private fun openProfileSettings(dashboard: Activity = storeTeacherSession().let { follow() }): Activity {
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

    /**
     * A new teacher of their own (these tests change or delete the account) signs in with email on the login screen,
     * which also registers this device, and opens the profile settings.
     */
    private fun openProfileSettingsAs(email: String): Activity {
        call("POST", "/api/users", body = """{"fullName":"Own Teacher","email":"$email","password":"secret12","provider":"email"}""")
        val login = openLoginFromLanding()
        input(login, R.id.emailInput).setValue(email)
        input(login, R.id.passwordInput).setValue("secret12")
        press(login.window.decorView, R.id.logInButton)
        return openProfileSettings(follow(nextStarted(login), DashboardActivity::class.java))
    }

    /** A newly picked language is saved at the server, and the app starts again (in that language). */
    @Test
    fun savingANewLanguageStoresItAndRestartsTheApp() {
        val dashboard = openProfileSettingsAs("language@example.com")
        val key = tokens().single()
        dashboard.findViewById<Spinner>(R.id.appLanguageDropdown).setSelection(Language.appLanguageList.indexOf(Language.HU))
        idle()
        dashboard.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(SplashActivity::class.java.name, nextStarted(dashboard)?.component?.className)
        idleUntil { call("GET", "/api/users/me/settings", key).optString("language") == "hu" }
        assertEquals("hu", call("GET", "/api/users/me/settings", key).getString("language"))
    }

    /** Change password: the dialog's Save is off until both fields hold the same valid password; then it is set. */
    @Test
    fun changePasswordSetsTheNewPassword() {
        val dashboard = openProfileSettingsAs("password@example.com")
        input(dashboard, R.id.passwordPlaceholderInput).findViewById<View>(R.id.topEndTextButton).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val fields = dialog.findViewById<ViewGroup>(R.id.viewContainer).let { c -> (0 until c.childCount).map { c.getChildAt(it) as InputWithError } }
        val save = dialog.findViewById<TextView>(R.id.positiveButton)
        fields[0].setValue("newpass1")
        fields[1].setValue("newpass2")
        idle(1000)
        assertTrue("Save is on for different passwords", !save.isEnabled)
        fields[1].setValue("newpass1")
        idle(1000)
        assertTrue("Save is off for matching passwords", save.isEnabled)
        save.performClick()
        val login = { call("POST", "/api/users/login", body = """{"email":"password@example.com","password":"newpass1"}""").optString("email") }
        idleUntil { login() == "password@example.com" }
        assertEquals("password@example.com", login())
    }

    /**
     * Delete account (the login registered this device): the device's push registration and then the
     * account are removed at the server, and the app restarts.
     */
    @Test
    fun deleteAccountRemovesTheAccountAndRestartsTheApp() {
        val dashboard = openProfileSettingsAs("leaving@example.com")
        dashboard.findViewById<View>(R.id.deleteAccountButton).performClick()
        val restart = nextStarted(dashboard)
        assertEquals(SplashActivity::class.java.name, restart?.component?.className)
        assertEquals(true, restart!!.getBooleanExtra("isLogoutOrDeleteAccount", false))
        assertEquals("Wrong email or password", call("POST", "/api/users/login", body = """{"email":"leaving@example.com","password":"secret12"}""").optString("message"))
    }

    /** A custom profile picture can be removed: the server drops it and the remove control goes away. */
    @Test
    fun removingTheProfilePictureDropsItAtTheServer() {
        storeTeacherSession()
        val key = tokens().single()
        call("POST", "/api/users/me/uploadProfilePicture", key, body = "picture")
        val dashboard = openProfileSettings(follow())
        val remove = dashboard.findViewById<View>(R.id.removeAvatarButton)
        assertTrue("the remove control is not shown for a custom picture", remove.isShown)
        remove.performClick()
        idleUntil { !remove.isShown }
        assertEquals("", call("GET", "/api/users/me", key).getString("profileImageUrl"))
        assertTrue("the remove control stays", !remove.isShown)
    }
}
