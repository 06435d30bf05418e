/*
 * Drives registration through the authentication activity and then checks what the server stored
 * for the new user. The first submission uses an email the server reports as taken, so the status
 * line must say so; a second email succeeds and shows the finish step. That step's questionnaire
 * refuses to finish with no box checked, then opens the dashboard once the home-assignments box is
 * checked. Last, the saved token is read from the TokenDao and used to fetch /api/users/me,
 * confirming the email and the teacherMetaData flag.
 */
package com.belriria.classroom.auth

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.database.dao.TokenDao
import app.resources.ids.ViewIds
import com.belriria.classroom.R
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.classroom.splash.AuthenticationParentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CreateAccountTest : AuthTest() {

    /** Registration → account created → the questionnaire's answers saved as teacher metadata → dashboard. */
    @Test
    fun createAccountThenTeacherMetadataSavedThenDashboard() {
        // The isRegistration extra asks the shared authentication activity for its registration
        // form, which the name input and createAccountButton below rely on.
        val intent = Intent(ApplicationProvider.getApplicationContext(), AuthenticationParentActivity::class.java)
            .putExtra("isRegistration", true)
        val screen = Robolectric.buildActivity(AuthenticationParentActivity::class.java, intent).setup().get()
        idle()
        assertEquals(screen.getString(R.string.email_address_hint), hint(screen, R.id.emailInput))
        assertTrue("the password field shows what is typed", hidesTyping(screen, R.id.passwordInput))
        input(screen, R.id.nameInput).setValue("New Teacher")
        input(screen, R.id.emailInput).setValue("teacher@example.com")
        input(screen, R.id.passwordInput).setValue("secret12")
        press(screen.window.decorView, R.id.createAccountButton)
        // The taken-email answer arrives after background work, so the test polls until the status
        // line changes.
        idleUntil { status(screen, R.id.emailInput) == screen.getString(R.string.email_address_is_already_taken) }
        assertEquals(screen.getString(R.string.email_address_is_already_taken), status(screen, R.id.emailInput))

        input(screen, R.id.emailInput).setValue("new.teacher@example.com")
        press(screen.window.decorView, R.id.createAccountButton)
        // The finish button being shown marks the switch to the account-created step.
        idleUntil { screen.findViewById<View>(R.id.finishButton)?.isShown == true }
        assertTrue("the account-created screen is not shown", screen.findViewById<View>(R.id.finishButton)?.isShown == true)

        press(screen.window.decorView, R.id.finishButton)
        // Pressing finish with no option checked must keep the user on this step and show the
        // list's error.
        assertTrue("no box checked: no error shown", screen.findViewById<View>(R.id.checkBoxListError).isShown)
        assertEquals("Please select at least one option", screen.findViewById<TextView>(R.id.checkBoxListError).text.toString())
        // Checking home assignments here is what later reads back as
        // teacherMetaData.homeAssignments true.
        screen.findViewById<View>(R.id.forHomeAssignments).findViewById<View>(ViewIds.radioButtonRoot).performClick()
        press(screen.window.decorView, R.id.finishButton)
        assertEquals(DashboardActivity::class.java.name, nextStarted(screen)?.component?.className)

        val dao = KoinContextHandler.get().get<TokenDao>()
        // The blocking read runs on its own thread and is awaited with get(), keeping the database
        // off the test's main thread; with no token stored the key is null.
        val key = Executors.newSingleThreadExecutor().submit<String?> { dao.getTokens().blockingGet().firstOrNull()?.token }.get()
        val me = call("GET", "/api/users/me", key)
        assertEquals("new.teacher@example.com", me.getString("email"))
        assertEquals(true, me.getJSONObject("teacherMetaData").getBoolean("homeAssignments"))
    }
}
