/*
 * Base activity that forces the stored app language onto every screen and wires shared error
 * handling. attachBaseContext picks the language (English when none is stored), applies it to the
 * configuration and wraps the context for ViewPump before any view is inflated. Two result
 * launchers feed ActivityResultHandler, which turns touch input back on after setTouchable
 * disabled it. onStart subscribes to bus errors and onStop clears them, while onCreate and
 * onSaveInstanceState carry two ApiRepository values across recreation.
 */
package app.base.localization

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.os.LocaleList
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.data.repository.ApiRepository
import app.rx.DisposableManager
import app.eventbus.EventBus as RxBus
import app.eventbus.RxException
import app.storage.prefs.PreferencesStore
import app.ui.dialog.BaseDialog
import com.belriria.classroom.core.BaseApplication
import com.belriria.classroom.model.language.Language
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import network.client.ApiException
import java.util.Locale

@SuppressLint("Registered")
open class BaseLocalizedActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val TAG: String = BaseLocalizedActivity::class.java.simpleName
    }

    /**
     * Holds the bus subscriptions added in onStart; onStop clears them all, so repeated start/stop
     * cycles do not pile up subscriptions.
     */
    val disposables = DisposableManager()
    /**
     * Registered in a field initializer, so registration happens at construction, before the
     * activity starts; its handler (kind 0) restores touch only on RESULT_OK.
     */
    @JvmField
    val primaryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(0, this))
    /**
     * Kind 1 handler: touch comes back only when the launched screen returns result code 306; any
     * other code leaves the window untouchable.
     */
    @JvmField
    val secondaryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(1, this))
    // The secondary launcher under the name the lesson launchers use.
    val activityResultLauncher get() = secondaryLauncher
    @JvmField
    var preferenceStore: BaseDialog? = null

    /**
     * Runs before onCreate, so the locale must be fixed here for every resource loaded later. The
     * two branches differ only in the language source: the stored "appLanguage" value, or
     * Language.EN.id when none is stored.
     */
    override fun attachBaseContext(newBase: Context) {
        var context = newBase
        val appLanguage = PreferencesStore(newBase).get("appLanguage", String::class.java)

        if (appLanguage != null) {
            val locale = Locale(appLanguage)
            Locale.setDefault(locale)
            val config = newBase.resources.configuration
            config.setLocale(locale)
            applyOverrideConfiguration(newBase.resources.configuration)
            updateLocale(locale, newBase.resources, config)

            // Below API 25 the existing resources are updated in place and newBase itself is
            // wrapped; from API 25 a new context built from config is wrapped instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                newBase.resources.updateConfiguration(config, newBase.resources.displayMetrics)
            } else {
                context = newBase.createConfigurationContext(config)
            }

            super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
        } else {
            val locale = Locale(Language.EN.id)
            Locale.setDefault(locale)
            val config = newBase.resources.configuration
            config.setLocale(locale)

            applyOverrideConfiguration(newBase.resources.configuration)
            updateLocale(locale, newBase.resources, config)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                newBase.resources.updateConfiguration(config, newBase.resources.displayMetrics)
            } else {
                context = newBase.createConfigurationContext(config)
            }

            super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored only from saved state, so values set before the start stay. The keys match
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            // The "taughtLanguage" entry goes to clientId and the "appLanguage" entry to
            // clientSecret, the same pairing onSaveInstanceState writes.
            ApiRepository.clientId = savedInstanceState.getString("taughtLanguage")
            ApiRepository.clientSecret = savedInstanceState.getString("appLanguage")
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Unlike the one-argument onCreate, this overwrites both values with null when there is no
     * saved state, because the safe calls yield null.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        ApiRepository.clientId = savedInstanceState?.getString("taughtLanguage")
        ApiRepository.clientSecret = savedInstanceState?.getString("appLanguage")

        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            putString("taughtLanguage", ApiRepository.clientId)
            putString("appLanguage", ApiRepository.clientSecret)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * RxException events go to shared singletons on the bus's own thread; ApiException events are
     * moved to the main thread before ApiErrorSubscriber, which gets this activity, handles them.
     */
    override fun onStart() {
        super.onStart()

        disposables.addDisposable(
            RxBus
                .listen(RxException::class.java)
                .subscribe(RxErrorSubscriber.INSTANCE, RxErrorLogger.INSTANCE))

        disposables.addDisposable(
            RxBus
                .listen(ApiException::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiErrorSubscriber(this), ApiErrorLogger.INSTANCE))
    }

    /**
     * From API 24 the locale becomes a one-entry LocaleList, set as the process default and on
     * config; older versions set only the locale field. The resources argument is not used.
     */
    private fun updateLocale(locale: Locale, resources: Resources, config: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
        } else {
            config.locale = locale
        }
    }

    // Blocks or restores touch input on the whole window
    fun setTouchable(touchable: Boolean) {
        // FLAG_NOT_TOUCHABLE makes the window ignore every touch until cleared; the result
        // handlers clear it.
        if (touchable) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else if (!touchable) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun onStop() {
        super.onStop()
        disposables.clearDisposables()
    }

    /*
    Gets the current app language identifier
     */
    fun getAppLanguage(): String {
        // Falls back to the default locale's language, which attachBaseContext set on the last
        // attach.
        return PreferencesStore(this).get("appLanguage", String::class.java) ?: Locale.getDefault().language
    }

    /**
     * Uses the application's base-context resources when the application is a BaseApplication, and
     * the activity's own resources otherwise.
     */
    fun getLocalizedResources(): Resources {
        return if (application is BaseApplication) {
            (application as BaseApplication).baseContext.resources
        } else {
            super.getResources()
        }
    }

    /**
     * Shared by both launchers; kind picks which result code counts as success, and the result is
     * cast to ActivityResult, as the StartActivityForResult contract delivers.
     */
    class ActivityResultHandler<O>(private val kind: Int, private val activity: BaseLocalizedActivity) : ActivityResultCallback<O> {

        override fun onActivityResult(result: O) {
            when (kind) {
                0 -> {
                    if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                        activity.setTouchable(true)
                    }
                }
                1 -> {
                    if ((result as ActivityResult).resultCode == 306) {
                        activity.setTouchable(true)
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }
}
