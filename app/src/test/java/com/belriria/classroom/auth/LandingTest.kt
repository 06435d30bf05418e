/*
 * Robolectric tests of the landing screen that AuthTest's landing() opens: the language picker,
 * the free-account button and the KRETA button without a network. Each test drives a view, lets
 * the main looper run with idle() or takes the next started intent with nextStarted(), and then
 * checks stored preferences, shown texts, the started intent or the latest dialog. The language
 * test may change the JVM-wide default Locale, so it puts the old one back before later tests in
 * the same process run.
 */
package com.belriria.classroom.auth

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import app.spinner.LanguageSpinnerAdapter
import com.belriria.classroom.R
import com.belriria.classroom.model.language.Language
import com.belriria.classroom.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LandingTest : AuthTest() {

    /** Picking Hungarian stores it as the app language and the landing's texts turn Hungarian. */
    @Test
    fun languagePickerStoresTheAppLanguageAndChangesTheTexts() {
        // Kept so the finally block can restore it, because the language pick may change the
        // process-wide default and that would carry over into later tests.
        val locale = Locale.getDefault()
        try {
            val home = landing()
            val spinner = home.findViewById<Spinner>(R.id.appLanguageSpinnerHolder)
            val languages = (spinner.adapter as LanguageSpinnerAdapter).languages
            spinner.setSelection(languages.indexOf(Language.HU))
            // Runs the spinner's selection listener and the text update it triggers; without it
            // the preference and the texts would be read before they change.
            idle()
            val stored = home.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).getString("appLanguage", null)
            // The preference holds the language code JSON-encoded, hence the quotes around it.
            assertEquals("\"hu\"", stored)
            assertEquals("Taníts nyelveket az osztályoddal", home.findViewById<TextView>(R.id.authenticationTitle).text.toString())
            assertEquals("Már van fiókod? Bejelentkezés", home.findViewById<TextView>(R.id.alreadyHaveAccount).text.toString())
            // After the pick the adapter lists Hungarian first.
            assertEquals(Language.HU, (spinner.adapter as LanguageSpinnerAdapter).languages.first())
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** "Create free account" opens the contact form in the app's web view. */
    @Test
    fun createFreeAccountOpensTheContactForm() {
        val home = landing()
        press(home.window.decorView, R.id.contactToRequestButton)
        val next = nextStarted(home)
        assertEquals(WebViewActivity::class.java.name, next?.component?.className)
        assertNotNull(next!!.getStringExtra("webViewUrl"))
        assertEquals(home.getString(R.string.contact_support_to_get_access_toolbar), next.getStringExtra("webViewToolbarTitle"))
    }

    /** "Continue with KRETA" without a network: the retry/cancel dialog, instead of the KRETA sign-in. */
    @Test
    fun continueWithKretaOfflineShowsTheRetryDialog() {
        val home = landing()
        val connectivity = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info the app sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // The KRETA button is a compound view, so the click has to go to its inner root view.
        home.findViewById<View>(R.id.continueWithKretaButton).findViewById<View>(R.id.socialButtonRoot).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("no dialog shown", dialog?.isShowing == true)
        assertEquals(home.getString(R.string.network_connection_error_dialog_title), dialog!!.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }
}
