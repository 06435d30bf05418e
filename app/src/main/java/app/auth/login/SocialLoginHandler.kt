package app.auth.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.gson.GsonBuilder
import analytics.events.TrackingEvent
import app.data.repository.ApiRepository
import com.belriria.classroom.core.BaseApplication
import app.auth.social.AuthType
import app.base.localization.BaseLocalizedActivity
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.network.entities.User
import network.client.AppConfig
import java.util.Locale

/**
 * Runs after a social login succeeds. It saves the user, applies the user's language, logs the
 * success event, then opens the dashboard.
 */
class SocialLoginHandler(
    private val presenter: LoginPresenter,
    private val label: String
) : kotlin.jvm.functions.Function2<AuthType, User, Unit> {

    override fun invoke(authType: AuthType, user: User) {
        presenter.setCurrentUser(user)
        presenter.view.getHostActivity() as BaseLocalizedActivity

        ApiRepository.clientSecret = user.settings?.language

        // Persist the user's language as JSON
        val context = presenter.view.getHostActivity()
        val editor = context.getSharedPreferences("app_shared_preferences", 0).edit()
        val gson = GsonBuilder().create()
        val language = user.settings?.language
        // The language is stored as JSON, so a null language is written as the string "null".
        // commit writes synchronously.
        editor.putString("appLanguage", gson.toJson(language)).commit()

        val application = presenter.view.getHostActivity().application as BaseApplication
        // Falls back to the device locale's language when the user has none.
        application.setLocale(user.settings?.language ?: Locale.getDefault().language)

        // Report the successful login
        val event = TrackingEvent.LOGIN_SUCCESS
        val bundle = Bundle()
        bundle.putString("label", label)
        bundle.putString("category", event.label)
        bundle.putString("action", event.subtitle)
        // Analytics failures are only printed, so they never block opening the dashboard.
        try {
            BaseApplication.firebaseAnalytics.logEvent(event.name, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (AppConfig.loggingEnabled) {
            Log.d("ANALYTICS_EVENT", " event.name: " + event.name)
            Log.d("ANALYTICS_EVENT", bundle.toString())
        }

        val activity = presenter.view.getHostActivity()
        activity.startActivity(Intent(activity, DashboardActivity::class.java))
    }
}
