package com.belriria.classroom.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import app.database.dao.TokenDao
import com.belriria.classroom.R
import com.belriria.classroom.profile.DashboardActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class GoogleLoginTest : AuthTest() {

    /**
     * Login's Google button opens Google's sign-in (request 203); Google's answer for the test account
     * teacher@example.com, delivered as the activity result the app receives, signs the teacher in: the session is
     * stored and the dashboard opens.
     */
    @Test
    fun googleSignInResultLogsTheTeacherInAndOpensTheDashboard() {
        val login = openLoginFromLanding()
        login.findViewById<View>(R.id.loginWithGoogleButton).findViewById<View>(R.id.socialButtonRoot).performClick()
        idle()
        val signIn = shadowOf(login).nextStartedActivityForResult
        assertEquals(203, signIn?.requestCode)
        shadowOf(login).nextStartedActivity // the same start, out of the list of started screens

        // What Google Sign-In hands back: the signed-in account with its tokens (the stand-ins' test account).
        val account = GoogleSignInAccount.zab(JSONObject()
            .put("id", "google-teacher").put("email", "teacher@example.com").put("displayName", "Teacher")
            .put("tokenId", "google:teacher@example.com").put("serverAuthCode", "google:teacher@example.com")
            .put("expirationTime", System.currentTimeMillis() / 1000 + 3600).put("obfuscatedIdentifier", "google-teacher")
            .put("grantedScopes", org.json.JSONArray()).toString())
        shadowOf(login).receiveResult(signIn!!.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        assertEquals(DashboardActivity::class.java.name, nextStarted(login)?.component?.className)
        val dao = KoinContextHandler.get().get<TokenDao>()
        val key = Executors.newSingleThreadExecutor().submit<String?> { dao.getTokens().blockingGet().firstOrNull()?.token }.get()
        assertEquals("teacher@example.com", call("GET", "/api/users/me", key).getString("email"))
    }
}
