package com.belriria.classroom.auth

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.database.dao.TokenDao
import app.ui.extras.RedirectAction
import com.belriria.classroom.R
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.classroom.push.TaskStackShadow
import com.belriria.classroom.splash.SplashActivity
import com.belriria.classroom.webview.WebViewActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.Executors

/**
 * KRETA sign-in (the IdP, through AppAuth): from the landing and login screens, and from KRETA's redirect actions;
 * Facebook sign-in (the Facebook SDK) from the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskStackShadow::class])
class SocialLoginTest : AuthTest() {

    /** The device has a web browser, which AppAuth opens KRETA's login page in. */
    @Before
    fun installBrowser() {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        pm.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /**
     * The user signs in at KRETA as [account] (or is still signed in there, [account] null): the login screen AppAuth
     * started opens KRETA's page in the browser, KRETA sends the browser back to the app's redirect, and AppAuth's
     * result goes back to [from].
     */
    private fun signInAtKreta(from: Activity, account: String?) {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil {
            // (the list of starts for a result also holds the plain starts before it)
            started = generateSequence { shadowOf(from).nextStartedActivityForResult }
                .lastOrNull { it.intent.component?.className == AuthorizationManagementActivity::class.java.name }
            started != null
        }
        shadowOf(from).nextStartedActivity // the same start, out of the list of started screens
        val auth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started!!.intent).setup()
        val page = shadowOf(auth.get()).nextStartedActivity.data.toString() +
                (account?.let { "&login=" + URLEncoder.encode(it, "UTF-8") } ?: "")
        val conn = URL(page).openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        assertEquals(302, conn.responseCode)
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(conn.getHeaderField("Location")))).create().get()
        auth.pause().newIntent(shadowOf(receiver).nextStartedActivity).resume()
        shadowOf(from).receiveResult(started!!.intent, shadowOf(auth.get()).resultCode, shadowOf(auth.get()).resultIntent)
    }

    private fun storedKey() = KoinContextHandler.get().get<TokenDao>().let { dao ->
        Executors.newSingleThreadExecutor().submit<String?> { dao.getTokens().blockingGet().firstOrNull()?.token }.get()
    }

    /** Landing's "Continue with KRETA": a KRETA teacher signs in, the session is stored and the dashboard opens. */
    @Test
    fun kretaSignInFromTheLandingOpensTheDashboard() {
        val home = landing()
        home.findViewById<View>(R.id.continueWithKretaButton).findViewById<View>(R.id.socialButtonRoot).performClick()
        signInAtKreta(home, "kreta.teacher@example.com")
        assertEquals(DashboardActivity::class.java.name, nextStarted(home)?.component?.className)
        val me = call("GET", "/api/users/me", storedKey())
        assertEquals("kreta.teacher@example.com", me.getString("email"))
        assertEquals("idp", me.getString("provider"))
    }

    /** KRETA on the login screen with a student's account: the server refuses it and the student popup shows. */
    @Test
    fun kretaStudentOnTheLoginScreenGetsThePopup() {
        val login = openLoginFromLanding()
        login.findViewById<View>(R.id.continueWithKretaButton).findViewById<View>(R.id.socialButtonRoot).performClick()
        signInAtKreta(login, "student:pupil@example.com")
        val title = login.getString(R.string.illegal_student_join_request_popup_title)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title)?.text?.toString() == title }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(title, ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(null, storedKey())
    }

    /** An id token KRETA issued to [account] earlier (what KRETA's redirect hands the app): a sign-in at its IdP. */
    private fun kretaIdToken(account: String): String {
        val authorize = "http://${server.address()}/connect/authorize?client_id=classroom&redirect_uri=" +
                URLEncoder.encode("https://kreta.example/back", "UTF-8") + "&login=" + URLEncoder.encode(account, "UTF-8")
        val conn = URL(authorize).openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        val code = Uri.parse(conn.getHeaderField("Location")).getQueryParameter("code")
        val token = URL("http://${server.address()}/connect/token").openConnection() as HttpURLConnection
        token.requestMethod = "POST"
        token.doOutput = true
        token.outputStream.use { it.write("grant_type=authorization_code&code=$code".toByteArray()) }
        return JSONObject(token.inputStream.bufferedReader().readText()).getString("id_token")
    }

    /** KRETA's redirect to an assignment: the splash signs the teacher in through KRETA and opens the assignment. */
    @Test
    fun kretaAssignmentRedirectSignsInAndOpensTheAssignment() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java)
            .setAction(RedirectAction.DKT_REDIRECT_ASSIGNMENT.value)
            .putExtra("idpIdToken", kretaIdToken("teacher@example.com"))
            .putExtra("assignmentId", "000000000000000000000150")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        signInAtKreta(splash, null)
        val started = mutableListOf<Intent>()
        idleUntil {
            idle(600)
            started += generateSequence { shadowOf(splash).nextStartedActivity }.toList().reversed()
            started.size >= 2
        }
        assertEquals(listOf("DashboardActivity", "AssignmentActivity"), started.map { it.component!!.className.substringAfterLast('.') })
        assertNotNull(started[1].extras!!.get("assignment"))
        assertEquals("teacher@example.com", call("GET", "/api/users/me", storedKey()).getString("email"))
    }

    /** KRETA's plain redirect: the splash signs the user in through KRETA and opens the dashboard. */
    @Test
    fun kretaStartRedirectSignsInAndOpensTheDashboard() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java)
            .setAction(RedirectAction.DKT_REDIRECT_START.value)
            .putExtra("idpIdToken", kretaIdToken("kreta.teacher2@example.com"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        signInAtKreta(splash, null)
        assertEquals(DashboardActivity::class.java.name, nextStarted(splash)?.component?.className)
        assertTrue(splash.isFinishing)
    }

    /**
     * Login's Facebook button opens Facebook's login (FacebookActivity, for a result); Facebook's answer for [account]
     * (what its login screen hands back: the user's access token, a stand-in's "facebook:<email>") goes to the login
     * screen as the activity result the app receives.
     */
    private fun signInAtFacebook(login: Activity, account: String) {
        login.findViewById<View>(R.id.loginWithFacebookButton).findViewById<View>(R.id.socialButtonRoot).performClick()
        idle()
        val started = generateSequence { shadowOf(login).nextStartedActivityForResult }
            .last { it.intent.component?.className == FacebookActivity::class.java.name }
        shadowOf(login).nextStartedActivity // the same start, out of the list of started screens
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")
        val token = AccessToken("facebook:$account", FacebookSdk.getApplicationId(), "fb-" + account.hashCode(),
            listOf("public_profile", "email"), null, null, AccessTokenSource.WEB_VIEW,
            Date(System.currentTimeMillis() + 3_600_000), Date(), Date(System.currentTimeMillis() + 3_600_000))
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request!!.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
    }

    /** Facebook sign-in of the teacher: the session is stored and the dashboard opens. */
    @Test
    fun facebookSignInLogsTheTeacherInAndOpensTheDashboard() {
        val login = openLoginFromLanding()
        signInAtFacebook(login, "teacher@example.com")
        assertEquals(DashboardActivity::class.java.name, nextStarted(login)?.component?.className)
        assertEquals("teacher@example.com", call("GET", "/api/users/me", storedKey()).getString("email"))
    }

    /** A Facebook user the backend doesn't know: the hint shows, and its link opens the form to ask for an account. */
    @Test
    fun facebookUnknownUserShowsTheHintThatLeadsToTheAccountRequest() {
        val login = openLoginFromLanding()
        assertTrue("the hint shows before any sign-in", !login.findViewById<View>(R.id.socialLoginError).isShown)
        signInAtFacebook(login, "stranger@example.com")
        val hint = login.findViewById<TextView>(R.id.socialLoginError)
        idleUntil { hint.isShown }
        assertTrue("the hint is not shown", hint.isShown)
        assertEquals(null, storedKey())
        clickLink(hint)
        val form = nextStarted(login)
        assertEquals(WebViewActivity::class.java.name, form?.component?.className)
        assertEquals(login.getString(R.string.contact_support_to_get_access_toolbar), form!!.getStringExtra("webViewToolbarTitle"))
    }
}
