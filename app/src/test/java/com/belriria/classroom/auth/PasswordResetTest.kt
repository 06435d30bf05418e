/*
 * Robolectric tests of the password reset: the login screen's forgot-password dialog leading to
 * the reset mail request, the reset link opening the new-password screen, and a reset code the
 * server refuses. newPasswordScreen() reaches that screen the way a link does, by calling the
 * splash's private Branch listener through reflection and starting the activity the splash asks
 * for. resetCodes() uses reflection too, to read the map of codes the test server has issued.
 * Server replies arrive asynchronously, so steps after a request wait with idleUntil, and call()
 * talks to the server directly to set up or check its state.
 */
package com.belriria.classroom.auth

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.belriria.classroom.R
import com.belriria.classroom.splash.AuthenticationParentActivity
import com.belriria.classroom.splash.SplashActivity
import io.branch.referral.Branch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest : AuthTest() {

    /**
     * Null when no dialog has been shown yet or when it has no message view.
     */
    private fun dialogMessage(): TextView? = ShadowDialog.getLatestDialog()?.findViewById(R.id.message)

    /** Login's "forgot password" dialog → its link opens the reset screen → the reset mail is requested. */
    @Test
    fun forgotPasswordDialogLeadsToTheResetMailRequest() {
        val login = openLoginFromLanding()
        // The forgot-password trigger is the text button at the bottom end of the password input.
        input(login, R.id.passwordInput).findViewById<View>(R.id.bottomEndTextButton).performClick()
        idle()
        clickLink(dialogMessage()!!)
        assertTrue("the reset screen is not shown", login.findViewById<View>(R.id.resetPasswordButton)?.isShown == true)
        assertEquals(login.getString(R.string.forgot_yout_password_dialog_button), login.findViewById<TextView>(R.id.backButton).text.toString())
        assertEquals(login.getString(R.string.email_address_hint), hint(login, R.id.emailInput))

        input(login, R.id.emailInput).setValue("nobody@example.com")
        press(login.window.decorView, R.id.resetPasswordButton)
        // An address the server does not know gets the email_no_fund error once the server's reply
        // arrives.
        idleUntil { error(login, R.id.emailInput) == login.getString(R.string.email_no_fund) }
        assertEquals(login.getString(R.string.email_no_fund), error(login, R.id.emailInput))

        input(login, R.id.emailInput).setValue("teacher@example.com")
        press(login.window.decorView, R.id.resetPasswordButton)
        idleUntil { dialogMessage()?.text?.toString() == login.getString(R.string.reset_password_email_sended) }
        assertEquals(login.getString(R.string.reset_password_email_sended), dialogMessage()?.text?.toString())
        // Only the second, known address made the server issue a code, so exactly one is stored.
        assertEquals(1, resetCodes().size)
    }

    /** The reset link (Branch data with the code) opens the new-password screen; saving sets it (5 characters, the app's minimum) and opens login. */
    @Test
    fun resetLinkOpensTheNewPasswordScreenWhichSetsThePassword() {
        // Issues a code directly at the server; single() then fails unless exactly one code
        // exists.
        call("POST", "/api/users/generatePasswordReset", body = """{"email":"teacher@example.com"}""")
        val screen = newPasswordScreen(resetCodes().keys.single())
        assertEquals(screen.getString(R.string.forgot_yout_password_dialog_button), screen.findViewById<TextView>(R.id.backButton).text.toString())
        assertTrue("a password field shows what is typed", hidesTyping(screen, R.id.passwordInput) && hidesTyping(screen, R.id.passwordConfirmInput))

        input(screen, R.id.passwordInput).setValue("newp1")
        input(screen, R.id.passwordConfirmInput).setValue("newpass2")
        press(screen.window.decorView, R.id.saveButton)
        // The five-character password passes, but the mismatch is reported on the first field and
        // no screen starts.
        assertEquals(screen.getString(R.string.passwords_not_matching), status(screen, R.id.passwordInput))
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        input(screen, R.id.passwordConfirmInput).setValue("newp1")
        press(screen.window.decorView, R.id.saveButton)
        val login = nextStarted(screen)
        assertEquals(true, login?.getBooleanExtra("startLoginScreen", false))
        // Logging in at the server with the new password shows that the save reached it.
        assertEquals("teacher@example.com", call("POST", "/api/users/login", body = """{"email":"teacher@example.com","password":"newp1"}""").getString("email"))
    }

    /** A reset code the server refuses (already used, or never sent): the save button leaves its loading state. */
    @Test
    fun refusedResetCodeLeavesTheSaveButtonUsable() {
        val screen = newPasswordScreen("no-such-code")
        input(screen, R.id.passwordInput).setValue("newp1")
        input(screen, R.id.passwordConfirmInput).setValue("newp1")
        press(screen.window.decorView, R.id.saveButton)
        // While the request runs, the inner buttonRoot is not clickable; the wait below ends once
        // the server's refusal makes it clickable again.
        val save = screen.findViewById<View>(R.id.saveButton).findViewById<View>(R.id.buttonRoot)
        idleUntil { save.isClickable }
        assertTrue("the save button stays loading", save.isClickable)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    /** The new-password screen as the reset link (Branch data with [code]) opens it through the splash. */
    private fun newPasswordScreen(code: String): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        // Reflection on the private listener field. The JSON it receives marks the data as a
        // clicked link and carries the code as token, and the null error means Branch initialised
        // without failure.
        val listener = SplashActivity::class.java.getDeclaredField("branchListener").apply { isAccessible = true }
        (listener.get(splash) as Branch.BranchReferralInitListener)
            .onInitFinished(JSONObject().put("+clicked_branch_link", true).put("token", code), null)
        val intent = nextStarted(splash)
        assertEquals(AuthenticationParentActivity::class.java.name, intent?.component?.className)
        // setup() runs create, start and resume with the intent the splash produced.
        val screen = Robolectric.buildActivity(AuthenticationParentActivity::class.java, intent).setup().get()
        idle()
        assertTrue("the new-password screen is not shown", screen.findViewById<View>(R.id.saveButton)?.isShown == true)
        return screen
    }

    /** The reset codes the stand-in has mailed out (its store; the mail itself goes nowhere). */
    @Suppress("UNCHECKED_CAST")
    private fun resetCodes(): Map<String, String> {
        // Reads the server's private store and then its resetCodes map, whose keys are the issued
        // codes; the cast is unchecked.
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        return store.javaClass.getDeclaredField("resetCodes").apply { isAccessible = true }.get(store) as Map<String, String>
    }

}
