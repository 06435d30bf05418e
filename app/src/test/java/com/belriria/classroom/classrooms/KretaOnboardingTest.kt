/*
 * Drives a freshly registered KRETA member from the splash screen into the dashboard under
 * Robolectric and checks the onboarding dialogs against the test server. Server state is changed
 * through call(), and the UI is advanced by idling until each expected view or state appears. The
 * steps must follow the order in which the dialogs open, because each dialog is taken from
 * ShadowDialog.getLatestDialog().
 */
package com.belriria.classroom.classrooms

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.belriria.classroom.R
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.classroom.splash.SplashActivity
import com.belriria.classroom.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A KRETA member's first dashboard: the onboarding dialogs while the server imports their KRETA classes. */
@RunWith(RobolectricTestRunner::class)
class KretaOnboardingTest : AppTest() {

    /**
     * Welcome dialog -> Continue -> "hang on tight", whose Continue waits for the sync; the onboarding is saved, the
     * sync status is polled until the import is done, and then the list shows the imported KRETA class.
     */
    @Test
    fun kretaMemberIsOnboardedWhileTheirClassesAreImported() {
        // The returned user JSON supplies the _id that triggers the import later and the API key
        // used for the final settings check.
        val user = call("POST", "/dkt/users", """{"idpToken":"kreta@school.hu","platform":"android"}""")
        storeSession(user)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dashboard is built from the intent the splash screen started, so it gets the same
        // extras a real launch would pass.
        val next = nextOpened(splash)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val welcome = ShadowDialog.getLatestDialog()
        assertNotNull(findText(welcome.window!!.decorView, "Welcome to Classroom"))
        // The tap goes to the nearest clickable ancestor of the Continue label, not to the label
        // itself.
        clickableAncestor(findText(welcome.window!!.decorView, "Continue")!!).performClick()
        idle()
        val hangOn = ShadowDialog.getLatestDialog()
        assertFalse("the welcome dialog stays", welcome.isShowing)
        assertNotNull(findText(hangOn.window!!.decorView, "Hang on tight"))
        val message = findText(hangOn.window!!.decorView) { it.text.startsWith("We are syncing") }!!.text as Spanned
        // single() fails the test if the message holds no clickable span or more than one.
        val link = message.getSpans(0, message.length, ClickableSpan::class.java).single()
        assertEquals("Meanwhile, watch the intro video here.", message.substring(message.getSpanStart(link), message.getSpanEnd(link)))

        val list = dashboard.findViewById<View>(R.id.classroomList)
        val button = hangOn.window!!.decorView.findViewById<View>(R.id.buttonRoot)
        // This is checked before the delivery call, while the sync is still running.
        assertFalse("Continue does not wait for the sync", button.isClickable)
        // Reports this user's KRETA import as delivered at the server, so the polled sync status
        // can turn up to date.
        call("POST", "/stand-in/kreta/" + user.getString("_id") + "/delivered")
        // Waits for both the imported class row and the enabled button, since the two may settle
        // in either order.
        idleUntil { findText(list, "KRETA kreta") != null && button.isClickable }
        assertNotNull("the imported class is not listed", findText(list, "KRETA kreta"))
        assertTrue("Continue still waits", button.isClickable)
        button.performClick()
        assertFalse(hangOn.isShowing)
        // The setting is read back with the user's own API key, which confirms that Continue saved
        // the onboarding at the server.
        assertTrue(call("GET", "/api/users/me/settings", key = apiKey(user)).getBoolean("is_dkt_onboarding_done"))
    }
}
