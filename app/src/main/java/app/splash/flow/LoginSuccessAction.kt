/*
 * Completes a splash-screen login. It stores the user on the application, applies the user's
 * language, and logs a LOGIN_SUCCESS event with source as its category. It then either opens the
 * assignment at redirectUrl or starts DashboardActivity and finishes the splash activity.
 */
package app.splash.flow

import android.content.Intent
import android.os.Bundle
import android.util.Log
import analytics.events.TrackingEvent
import app.auth.social.AuthType
import network.client.AppConfig
import com.belriria.classroom.core.BaseApplication
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.classroom.splash.SplashActivity
import com.belriria.network.entities.User

class LoginSuccessAction(val activity: SplashActivity, val source: String, val redirectUrl: String?): Function2<AuthType, User, Unit> {

    override fun invoke(authType: AuthType, user: User) {
        val baseApp = (activity.application as BaseApplication)
        baseApp.user = user
        activity.applyLanguage(user.settings?.language)
        val event = TrackingEvent.LOGIN_SUCCESS.also { it.withCategory(source) }
        val bundle = Bundle()
        bundle.putString("category", event.category)
        bundle.putString("action", event.action)
        try {
            BaseApplication.firebaseAnalytics.logEvent(event.name, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Debug logging here depends on AppConfig.isDebug, while SocialLoginAction checks
        // AppConfig.loggingEnabled.
        if (AppConfig.isDebug) {
            Log.d("ANALYTICS_EVENT", event.toString() + " event.name: " + event.name)
            Log.d("ANALYTICS_EVENT", bundle.toString())
        }

        // Only the dashboard branch calls finish on the splash activity; the redirect branch hands
        // control to openAssignment.
        if (redirectUrl != null) {
            activity.openAssignment(redirectUrl)
        } else {
            (activity.application as? BaseApplication)?.user = user
            activity.applyLanguage(user.settings?.language)
            activity.startActivity(Intent(activity, DashboardActivity::class.java))
            activity.finish()
        }
    }

}
