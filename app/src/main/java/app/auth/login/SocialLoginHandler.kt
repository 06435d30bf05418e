/*
 * Runs as the success callback of a social login and is invoked with an auth type and the
 * signed-in user. It saves the user through the presenter and applies the user's language to
 * ApiConfig, shared preferences and the application. It then logs a LOGIN_SUCCESS analytics event
 * labelled with the provider name and opens DashboardActivity.
 */
package app.auth.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.gson.GsonBuilder
import analytics.events.TrackingEvent as AnalyticsEvent
import com.belriria.classroom.core.BaseApplication
import app.auth.social.AuthType
import app.base.localization.BaseLocalizedActivity as BaseActivity
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.network.config.ApiConfig
import com.belriria.network.entities.User
import com.belriria.network.logging.LogConfig
import java.util.Locale

class SocialLoginHandler(
    private val presenter: LoginPresenter,
    private val label: String
) : kotlin.jvm.functions.Function2<AuthType, User, Unit> {

    override fun invoke(authType: AuthType, user: User) {
        presenter.saveUser(user)
        presenter.view.getActivity() as BaseActivity

        ApiConfig.language = user.settings?.language

        // Persist the user's language as JSON
        val context = presenter.view.getActivity()
        val editor = context.getSharedPreferences("app_shared_preferences", 0).edit()
        val gson = GsonBuilder().create()
        val language = user.settings?.language
        // Gson turns a null language into the text null, and commit writes synchronously on the
        // calling thread.
        editor.putString("appLanguage", gson.toJson(language)).commit()

        val application = presenter.view.getActivity().application as BaseApplication
        // Unlike the two writes above, the application falls back to the device locale's language
        // code when the user has none.
        application.setAppLanguage(user.settings?.language ?: Locale.getDefault().language)

        // Report the successful login
        val event = AnalyticsEvent.LOGIN_SUCCESS
        val bundle = Bundle()
        bundle.putString("label", label)
        bundle.putString("category", event.category)
        bundle.putString("action", event.action)
        // Analytics failures are printed and swallowed, so they never stop the navigation below.
        try {
            BaseApplication.firebaseAnalytics.logEvent(event.name, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (LogConfig.isEnabled) {
            Log.d("ANALYTICS_EVENT", " event.name: " + event.name)
            Log.d("ANALYTICS_EVENT", bundle.toString())
        }

        val activity = presenter.view.getActivity()
        activity.startActivity(Intent(activity, DashboardActivity::class.java))
    }
}
