/*
 * Covers three email-login outcomes, each starting from the landing screen's sign-in link. logIn
 * fills both fields and presses the button, which idles once: local validation is then visible at
 * once, while server answers need idleUntil. The success case expects the dashboard, a stored
 * token and the device token listed on the server; the wrong-password case expects the error line
 * and no screen started.
 */
package com.belriria.classroom.auth

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.database.dao.TokenDao
import com.belriria.classroom.R
import com.belriria.classroom.splash.AuthenticationParentActivity
import com.belriria.classroom.splash.HomeActivity
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.view.custom.input.InputWithError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.belriria.classroom.profile.DashboardActivity
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import stubs.device.FcmStandIn

@RunWith(RobolectricTestRunner::class)
class EmailLoginTest : AuthTest() {

    /**
     * Values go through InputWithError.setValue, so each call replaces what the previous attempt
     * left in the fields.
     */
    private fun logIn(activity: Activity, email: String, password: String) {
        input(activity, R.id.emailInput).setValue(email)
        input(activity, R.id.passwordInput).setValue(password)
        press(activity.window.decorView, R.id.logInButton)
    }

    @Test
    fun emailLoginStoresTheTokenRegistersTheDeviceAndOpensTheDashboard() {
        val login = openLoginFromLanding()
        assertEquals(login.getString(R.string.email_address_hint), hint(login, R.id.emailInput))
        assertTrue("the password field shows what is typed", hidesTyping(login, R.id.passwordInput))
        logIn(login, "teacher@example.com", "teacher123")
        val next = nextStarted(login)
        assertEquals(DashboardActivity::class.java.name, next?.component?.className)
        val dao = KoinContextHandler.get().get<TokenDao>()
        val key = Executors.newSingleThreadExecutor().submit<String?> { dao.getTokens().blockingGet().firstOrNull()?.token }.get()
        assertNotNull("no token stored", key)
        // Kept as a lambda so each poll refetches the user; device registration can finish after
        // the dashboard has already opened.
        val registered = { call("GET", "/api/users/me", key).getJSONArray("devices").toString().contains(FcmStandIn.DEVICE_TOKEN) }
        idleUntil(condition = registered)
        assertTrue("the device was not registered", registered())
    }

    @Test
    fun emptyAndMalformedInputShowTheValidationMessages() {
        val login = openLoginFromLanding()
        // Both fields empty must set both status lines, not only the first failing one.
        logIn(login, "", "")
        assertEquals(login.getString(R.string.enter_email), status(login, R.id.emailInput))
        assertEquals(login.getString(R.string.enter_password), status(login, R.id.passwordInput))
        // "teacher@" fails the email format check; only the email status is asserted, so the
        // one-letter password's message is not checked.
        logIn(login, "teacher@", "x")
        assertEquals(login.getString(R.string.email_address_not_valid), status(login, R.id.emailInput))
    }

    @Test
    fun wrongPasswordShowsTheLoginError() {
        val login = openLoginFromLanding()
        logIn(login, "teacher@example.com", "wrong-password")
        // A credential mismatch is shown on the email input's error line, not its status line.
        idleUntil { error(login, R.id.emailInput) == login.getString(R.string.one_of_login_data_not_matching) }
        assertEquals(login.getString(R.string.one_of_login_data_not_matching), error(login, R.id.emailInput))
        // A null next screen proves the failed login did not navigate anywhere.
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }
}
