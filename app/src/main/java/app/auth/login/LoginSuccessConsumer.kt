/*
 * Handles the result of a login call. A null user shows a mismatch error and stops loading.
 * Otherwise the user is stored on the presenter, the language setting is saved and applied, a
 * login analytics event is logged, and the dashboard replaces the current activity. An
 * IllegalStateException at any step ends the flow with only a stack trace.
 */
package app.auth.login

import analytics.events.TrackingEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.belriria.classroom.R
import com.belriria.classroom.core.BaseApplication
import com.belriria.classroom.model.inputwitherror.InputStatus
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.network.entities.User
import io.reactivex.functions.Consumer as b
import network.client.AppConfig
import java.util.Locale

class LoginSuccessConsumer<T> (val presenter: LoginPresenter): b<User> {
    override fun accept(user: User?) {
        try {
            // A null user is treated as credentials not matching. Loading is turned off here
            // because no navigation follows.
            if (user == null) {
                presenter.view.showInputStatus(InputStatus.ERROR, null, message = presenter.view.activity.resources.getString(
                    R.string.one_of_login_data_not_matching
                ))
                presenter.view.setLoading(false)
                return
            }

            presenter.setCurrentUser(user)
            // commit writes synchronously, so the JSON-encoded language is stored before setLocale
            // runs. setLocale falls back to the device language when the user has none.
            presenter.view.activity.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE)
                .edit()
                .putString("appLanguage", Gson().toJson(user.settings?.language))
                .commit()

            (presenter.view.activity.application as BaseApplication).setLocale(user.settings?.language ?: Locale.getDefault().language)

            val event = TrackingEvent.LOGIN_SUCCESS
            event.withCategory("Email")
            val bundle = Bundle()
            bundle.putString("category", event.label)
            bundle.putString("action", event.subtitle)
            // Analytics failures are caught so they cannot stop the login flow.
            try {
                BaseApplication.firebaseAnalytics.logEvent(event.name, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // In mock mode the event and its bundle are also written to the log.
            if (AppConfig.mockEnabled) {
                Log.d("ANALYTICS_EVENT", "$event event.name: ${event.name}")
                Log.d("ANALYTICS_EVENT", bundle.toString())
            }

            // navigation failures are ignored
            try {
                // finish closes the login screen, so back from the dashboard does not return to
                // it.
                with(presenter.view.activity) {
                    startActivity(Intent(this, DashboardActivity::class.java))
                    finish()
                }
            } catch (e: Exception) {
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }
}
