/*
 * Runs after a social sign-in returns a user. It stores the user on the presenter and applies the
 * user's language to API calls, saved preferences and the app locale. When a provider name is
 * present, it logs an account-creation analytics event, then sends the user onward. Users whose
 * isDktMember is true go to DashboardActivity and the current activity finishes; all others open
 * AuthenticationParentActivity with the successSocialRegistration flag.
 */
package app.onboarding.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import analytics.events.TrackingEvent
import app.auth.social.AuthType
import app.base.localization.BaseLocalizedActivity
import app.main.network.client.ApiLocale
import network.client.AppConfig
import com.google.gson.Gson
import com.belriria.classroom.core.BaseApplication
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.classroom.splash.AuthenticationParentActivity
import com.belriria.classroom.splash.HomeActivity
import com.belriria.network.entities.User
import java.util.Locale

class SocialLoginAction(val presenter: LandingPresenter, val provider: String): Function2<AuthType, User, Unit> {

    override fun invoke(authType: AuthType, user: User) {
        // If any step throws, the exception is caught and ignored, so navigation may not happen
        // and nothing is shown to the user.
        try {
            presenter.setCurrentUser(user)
            presenter.view.activity as BaseLocalizedActivity
            ApiLocale.language = user.settings?.language

            // Gson stores the language as a quoted JSON string, or as the text null when settings
            // or language is missing. setLocale falls back to the device language in that case.
            presenter.view.activity.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("appLanguage", Gson().toJson(user.settings?.language))
                .commit()
            (presenter.view.activity.application as BaseApplication)
                .setLocale(user.settings?.language ?: Locale.getDefault().language)

            val homeActivity = presenter.view.activity as? HomeActivity

            // Analytics are sent only when the provider is non-empty, and the provider also
            // becomes the event category.
            if(provider.isNotEmpty()) {
                val event = TrackingEvent.CREATE_ACCOUNT_SUCCESS.also {
                    it.withCategory(provider)
                }
                val bundle = Bundle()
                bundle.putString("category", event.category)
                bundle.putString("action", event.action)
                // An analytics failure is printed and swallowed so it cannot stop the navigation
                // below.
                try {
                    BaseApplication.firebaseAnalytics.logEvent(event.name, bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (AppConfig.loggingEnabled) {
                    Log.d("ANALYTICS_EVENT", event.toString() + " event.name: " + event.name)
                    Log.d("ANALYTICS_EVENT", bundle.toString())
                }
            }

            // In the non-member branch the current activity is not finished, so it stays on the
            // back stack.
            if (!user.isDktMember) {
                val intent = Intent(presenter.view.activity, AuthenticationParentActivity::class.java)
                intent.putExtra("successSocialRegistration", true)
                presenter.view.activity.startActivity(intent)
            } else {
                presenter.view.activity.startActivity(Intent(presenter.view.activity, DashboardActivity::class.java))
                presenter.view.activity.finish()
            }
        } catch (e: Exception) {
        }
    }
}
