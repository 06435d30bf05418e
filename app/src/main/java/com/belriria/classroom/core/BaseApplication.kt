/*
 * Sets up process-wide services at startup and lets the app switch its language at runtime.
 * onCreate runs before any activity, so it loads ThreeTen time zone data, starts Koin with every
 * dependency module, creates the FirebaseAnalytics instance kept in the companion object, and
 * turns on Branch. setLocale can be called any time later and rewrites the application resources'
 * configuration and the default Locale.
 */
package com.belriria.classroom.core

import android.app.Application
import android.content.res.Resources
import android.os.Build
import app.di.activityModule
import app.di.analyticsModule
import app.di.analyticsTrackerModule
import app.di.appModule
import app.di.assignmentActivityModule
import app.di.assignmentDataModule
import app.di.assignmentModule
import app.di.assignmentNetworkModule
import app.di.assignmentRouterModule
import app.di.assignmentViewModelModule
import app.di.assignmentsModule
import app.di.classroomActivityModule
import app.di.classroomModule
import app.di.classroomViewModelModule
import app.di.databaseModule
import app.di.leaderboardModule
import app.di.lessonModule
import app.di.networkClientModule
import app.di.networkModule
import app.di.profileModule
import app.di.repositoryModule
import app.di.roomModule
import app.di.serviceModule
import app.di.shopModule
import app.di.storageModule
import app.di.storeModule
import app.di.syncModule
import app.di.userModule
import app.di.viewModelModule
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.belriria.network.entities.User
import common.di.coreServicesModule
import io.branch.referral.Branch
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class BaseApplication : Application() {

    /**
     * Exposed as a plain Java field with no getter or setter; it starts as null, so readers must
     * handle the case where no user is held.
     */
    @JvmField
    var user: User? = null

    override fun onCreate() {
        super.onCreate()
        applicationContext.getSharedPreferences(
            "com.belriria.classroom.prefs",
            MODE_PRIVATE
        )

        // Loads the time zone rules the ThreeTen backport needs, so it must run before any of its
        // zoned date-time classes are used.
        AndroidThreeTen.init(this)

        // Koin can be started only once per process, and Application.onCreate runs once, so the
        // container is built here; androidContext lets definitions obtain the Application as their
        // Context.
        startKoin {
            androidContext(this@BaseApplication)

            modules(
                arrayListOf(

                    roomModule,
                    analyticsModule,
                    profileModule,
                    networkModule,
                    repositoryModule,
                    activityModule,
                    assignmentModule,
                    storageModule,
                    storeModule,
                    userModule,
                    networkClientModule,
                    analyticsTrackerModule,
                    assignmentRouterModule,
                    classroomActivityModule,
                    assignmentActivityModule,
                    syncModule,
                    assignmentsModule,
                    serviceModule,
                    classroomViewModelModule,
                    assignmentViewModelModule,
                    viewModelModule,
                    classroomModule,
                    assignmentNetworkModule,
                    databaseModule,
                    lessonModule,
                    shopModule,
                    coreServicesModule,
                    appModule,
                    assignmentDataModule,
                    leaderboardModule
                )
            )
        }

        // Fills the lateinit companion field; reading it before this line throws
        // UninitializedPropertyAccessException.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        /* The branch logging */
        Branch.enableLogging()
// The Branch auto session
        Branch.getAutoInstance(this)
    }

    /**
     * The Locale has only a language and no country, e.g. "es" gives Locale("es"). API 24 and up
     * use setLocale and older versions set the deprecated field. Only the application context's
     * resources and the JVM default change here.
     */
    fun setLocale(languageId: String) {
        val res: Resources = applicationContext.resources
        // Change locale settings in the app.
        val dm = res.displayMetrics
        val conf = res.configuration
        val locale = Locale(languageId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(locale)
        } else {
            conf.locale = locale
        }
        // This also affects locale-sensitive formatting, such as String.format or DateFormat, that
        // is done without an explicit Locale.
        Locale.setDefault(locale)
        res.updateConfiguration(conf, dm)
    }

    companion object {

        lateinit var firebaseAnalytics: FirebaseAnalytics

    }


}
