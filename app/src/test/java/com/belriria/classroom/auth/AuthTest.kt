package com.belriria.classroom.auth

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.belriria.classroom.R
import com.belriria.classroom.splash.AuthenticationParentActivity
import com.belriria.classroom.splash.HomeActivity
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.view.custom.input.InputWithError
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The sign-in area's steps through the app's own screens, shared by its tests. */
abstract class AuthTest : AppTest() {

    fun input(activity: Activity, id: Int): InputWithError = activity.findViewById(id)

    /** The status line (under the title) of an InputWithError. */
    fun status(activity: Activity, id: Int) = input(activity, id).findViewById<TextView>(R.id.inputStatusText).text?.toString()

    /** The error line (under the field) of an InputWithError. */
    fun error(activity: Activity, id: Int) = input(activity, id).findViewById<TextView>(R.id.errorInfo).text?.toString()

    /** The hint of an InputWithError's field. */
    fun hint(activity: Activity, id: Int) = input(activity, id).findViewById<TextView>(R.id.input).hint?.toString()

    /** Whether an InputWithError's field hides what is typed (dots). */
    fun hidesTyping(activity: Activity, id: Int) =
        input(activity, id).findViewById<TextView>(R.id.input).transformationMethod is PasswordTransformationMethod

    /** Clicks a CustomButton the way a finger does. */
    fun press(root: View, id: Int) {
        root.findViewById<View>(id).findViewById<View>(R.id.buttonRoot).performClick()
        idle()
    }

    /** Clicks the (last) link inside a text. */
    fun clickLink(text: TextView) {
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        assertTrue("the text '${text.text}' has no link", spans.isNotEmpty())
        spans.last().onClick(text)
        idle()
    }

    /** The next screen [activity] opens (waiting for background work), or null. */
    fun nextStarted(activity: Activity): Intent? {
        var next: Intent? = null
        idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next
    }

    /** The app's start without a session: the landing screen. */
    fun landing(): Activity {
        val home = follow()
        assertTrue("the start did not land on the landing screen but on $home", home is HomeActivity)
        return home
    }

    /** Landing's "Sign in" link opens the login screen (the app's own intent). */
    fun openLoginFromLanding(): Activity {
        val home = landing()
        clickLink(home.findViewById(R.id.alreadyHaveAccount))
        val intent = nextStarted(home)
        assertEquals(AuthenticationParentActivity::class.java.name, intent?.component?.className)
        val login = Robolectric.buildActivity(AuthenticationParentActivity::class.java, intent).setup().get()
        idle()
        assertTrue("the login screen is not shown", login.findViewById<View>(R.id.logInButton)?.isShown == true)
        return login
    }

    /** Calls the stand-in server directly (what the app has stored there), as [key]'s user. */
    fun call(method: String, path: String, key: String? = null, body: String? = null): JSONObject {
        val conn = URL("http://" + server.address() + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        key?.let { conn.setRequestProperty("x-api-key", it) }
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
        return JSONObject(stream.bufferedReader().readText())
    }
}
