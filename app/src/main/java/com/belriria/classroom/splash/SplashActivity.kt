/*
 * Decides where the app goes at launch. It routes a push notification from the launch extras, an
 * IDP redirect action or a Branch deep link to an assignment, a classroom, a password reset or an
 * IDP login, and otherwise falls back to the stored login. onCreate handles the extras and
 * redirect actions first and records what it consumed in pushNotification and handledDeepLink. The
 * Branch callback, started in onStart, reads both fields to decide whether it still has work to
 * do. Lookups run as RxJava chains held in disposables2 or the auth manager's disposables, both
 * cleared in onDestroy, and failed lookups fall back to checkLoggedUser.
 */
package com.belriria.classroom.splash

import android.annotation.SuppressLint
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.data.repository.ApiRepository
import app.data.repository.AssignmentRepository
import app.data.repository.ClassroomRepository
import app.base.localization.BaseLocalizedActivity
import app.auth.social.SocialAuthManager
import app.auth.social.TokenLoadHandler
import app.auth.social.TokenMissingLogger
import app.rx.DisposableManager
import app.ui.extras.ExtraKey
import app.ui.extras.RedirectAction
import app.splash.flow.ActivityResultHandler
import app.splash.flow.ClassroomFetchAction
import app.splash.flow.ClassroomLaunchAction
import app.splash.flow.UserLoginHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.AssignmentActivity
import com.belriria.classroom.core.BaseApplication
import com.belriria.classroom.model.wrapper.AssignmentWrapper
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import com.belriria.network.entities.BranchDeepLinkType
import com.belriria.network.entities.User
import com.belriria.network.entities.notification.NotificationType
import com.belriria.network.entities.notification.PushNotification
import com.belriria.network.entities.response.BranchDeepLinkResponse
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.koin.android.ext.android.getKoin
import java.util.Locale

class SplashActivity : BaseLocalizedActivity() {

    /**
     * Set from the launch extras in onCreate. While it is non-null the Branch callback does
     * nothing, so notification types that should not block deep links reset it to null.
     */
    private var pushNotification: PushNotification? = null
    /**
     * Set when onCreate matches a start or assignment redirect action, so the Branch callback
     * skips its checkLoggedUser fallback when no Branch link was clicked.
     */
    private var handledDeepLink = false
    /**
     * Resolved from Koin on first access through getAuthController; NONE skips the lazy's locking.
     */
    private val authControllerLazy = lazy(LazyThreadSafetyMode.NONE) { getKoin().get<SocialAuthManager>() }
    private val assignmentControllerLazy = lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AssignmentRepository>() }
    private val classroomControllerLazy = lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ClassroomRepository>() }
    /**
     * Exposes the Lazy holder itself, not the repository; reading value resolves it from Koin.
     */
    @JvmField
    val classroomController = classroomControllerLazy
    @JvmField
    val disposables2 = DisposableManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extra key that carries the IDP token for both redirect actions below.
        val resetPasswordToken = ExtraKey.IDP_ID_TOKEN
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        findViewById<CustomToolbar>(R.id.toolbar)?.apply {
            setBackButton(true)
        }

        // With no token, navigateAfterReset opens HomeActivity and finishes this screen; onCreate
        // does not return here, so the extras below are still parsed.
        if (intent.extras?.getBoolean("isLogoutOrDeleteAccount") == true) {
            navigateAfterReset()
        }

        pushNotification = intent.extras?.getParcelable("notificationEntity")

        pushNotification?.run {
            // Branches follow the declaration order of NotificationType.
            when (NotificationType.from(this.type)?.ordinal) {
                // Acts only when the notification carries an assignment id; otherwise
                // pushNotification stays set and Branch handling stays blocked.
                0, 1, 2 -> this.assignmentId?.run(::openAssignment)
                // These types open nothing here, and clearing the field lets the Branch callback
                // handle the launch.
                3, 4, 7 -> pushNotification = null
                // The profile is fetched first, and the resulting User is handed to
                // ClassroomFetchAction.
                5 -> getAuthController().fetchUserProfile(ClassroomFetchAction(this@SplashActivity) as (User) -> Unit)
                // classId is used ahead of classroomId when both are present.
                6 -> (this.classId ?: this.classroomId)?.run(::openClassroom)
                else -> {}
            }
        }

        if (intent?.action?.let { action -> RedirectAction.values().find { it.value == action } } != null) {
            when (intent.action) {
                RedirectAction.DKT_REDIRECT_START.value -> {
                    handledDeepLink = true
                    intent.getStringExtra(resetPasswordToken.value)?.let {
                        loginWithIdpToken(it)
                    }
                }
                RedirectAction.DKT_REDIRECT_ASSIGNMENT.value -> {
                    // Set before the extras are read, so even if the IDP token or ASSIGNMENT_ID
                    // extra is missing and no login starts, the Branch callback skips its
                    // fallback.
                    handledDeepLink = true
                    intent.getStringExtra(resetPasswordToken.value)?.let { idpToken ->
                        intent.getStringExtra(ExtraKey.ASSIGNMENT_ID.value)?.let { assignmentId ->
                            loginWithIdpToken(
                                idpToken,
                                assignmentId
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lookups and token reads still in flight are disposed of together with the screen.
        disposables2.clearDisposables()
        getAuthController().disposables.clearDisposables()
    }

    override fun onStart() {
        super.onStart()
        // Branch is initialised on every start with the launch URI, and the result arrives in
        // branchListener.
        val branch = Branch.sessionBuilder(this)
        branch.withCallback(branchListener)
        branch.withData(intent?.data)
        branch.init()
    }

    @SuppressLint("CheckResult")
    fun openAssignment(assignmentId: String) {
        // The fetch runs on the io scheduler and its result is handled on the main thread, where
        // the activities are started.
        disposables2.addDisposable(
            assignmentControllerLazy.value.fetchAssignment(assignmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ assignment ->
                    val dashboardActivityIntent = Intent(
                        this,
                        DashboardActivity::class.java
                    )
                    val assignmentActivityIntent = Intent(
                        this,
                        AssignmentActivity::class.java
                    ).apply {
                        putExtra(
                            "assignment",
                            AssignmentWrapper(assignment = assignment)
                        )
                    }

                    // Builds a back stack with DashboardActivity under AssignmentActivity and any
                    // parent stack declared for it, so Back from the assignment lands on the
                    // dashboard.
                    TaskStackBuilder.create(this)
                        .addNextIntent(dashboardActivityIntent)
                        .addNextIntentWithParentStack(assignmentActivityIntent)
                        .startActivities()

                    finish()

                }, {
                    it.printStackTrace()
                    // Any fetch failure falls back to the stored-login check rather than leaving
                    // the splash screen up.
                    checkLoggedUser(this)
                })
        )
    }

    @SuppressLint("CheckResult")
    private fun openClassroom(classroomId: String) {
        // The classroom is looked up first, then the profile; ClassroomLaunchAction receives both
        // the classroom and the User.
        disposables2.addDisposable(
            classroomControllerLazy.value.getClassroomById(classroomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ classroom ->
                    getAuthController().fetchUserProfile(
                        ClassroomLaunchAction(
                            this,
                            classroom
                        ) as (User) -> Unit
                    )
                }, {
                    it.printStackTrace()
                    checkLoggedUser(this)
                })
        )
    }

    /**
     * A null or empty token, as in the logout case, opens HomeActivity and finishes this screen. A
     * non-empty token, as from a ResetPassword Branch link, opens AuthenticationParentActivity
     * with the reset flag and token, and this activity is not finished.
     */
    fun navigateAfterReset(resetPasswordToken: String? = null) {
        if (resetPasswordToken.isNullOrEmpty()) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, AuthenticationParentActivity::class.java).apply {
                putExtra(
                    "isResetPassword",
                    true
                )
                putExtra(
                    "resetPasswordToken",
                    resetPasswordToken
                )
            })
        }
    }

    private fun loginWithIdpToken(idpIdToken: String, assignmentId: String? = null) {
        // Registering on activityResultRegistry with an explicit key is not limited to before
        // STARTED as registerForActivityResult is, so this can run from the Branch callback after
        // onStart. ActivityResultHandler gets the result along with the optional assignment id.
        val activityResultLauncher =
            activityResultRegistry.register(
                "idp_authentication",
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultHandler(this, assignmentId)
            )
        // The error callback prints the failure and falls back to the stored-login check.
        getAuthController().startIdpLogin(
            this,
            activityResultLauncher,
            idpIdToken,
            { result ->
                result.printStackTrace()
                checkLoggedUser(this)
            })
    }

    // The instance form LoginSuccessAction calls.
    fun applyLanguage(languageCode: String?) = applyLanguage(this, languageCode)

    companion object {

        // The form ActivityResultHandler reads the auth manager through.
        @JvmStatic
        fun getAuthControllerOf(activity: SplashActivity) = activity.getAuthController()

        // Example: "fr" is stored as the JSON string "\"fr\"" under appLanguage, then set as the
        // app locale and copied into ApiRepository.clientSecret. A null code stores nothing and
        // uses the device language for both.
        @JvmStatic
        fun applyLanguage(activity: SplashActivity, languageCode: String?) {
            languageCode?.run {
                // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so the value is on disk
                // before the locale is applied.
                activity.getSharedPreferences("app_shared_preferences", 0).edit().let {
                    it.putString("appLanguage", GsonBuilder().create().toJson(languageCode)).commit()
                }
            }

            (activity.application as BaseApplication).setLocale(languageCode ?: Locale.getDefault().language)
            ApiRepository.clientSecret = languageCode ?: Locale.getDefault().language
        }

        // Reads the active token from the auth manager's tokenDao. Both subscription and
        // observation use io, so TokenLoadHandler and TokenMissingLogger run off the main thread.
        // The subscription is held in the auth manager's disposables, which onDestroy clears.
        fun checkLoggedUser(activity: SplashActivity) {
            activity.getAuthController().run {
                val loginHandler = UserLoginHandler(activity)
                disposables.addDisposable(tokenDao.getActive()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                        TokenLoadHandler<Any>(this, loginHandler),
                        TokenMissingLogger<Any>(loginHandler)
                    )
                )
            }
        }

    }

    private val branchListener = Branch.BranchReferralInitListener { branchData: JSONObject?, error: BranchError? ->
        // Parse the Branch link data.
        val branchDataInDataClass =
            Gson().fromJson(branchData.toString(), BranchDeepLinkResponse::class.java)

        // A notification still set after onCreate takes priority, and the Branch result is
        // ignored.
        if (pushNotification == null) {
            // Only an error-free result for a clicked link picks a route, derived from the parsed
            // response by BranchDeepLinkType.from; link types not listed below fall back to
            // checkLoggedUser.
            if (error == null && branchDataInDataClass.clickedBranchLink == true) {

                when (BranchDeepLinkType.from(branchDataInDataClass)) {
                    // A reset link with an empty or missing token does nothing.
                    BranchDeepLinkType.ResetPassword -> if (!branchDataInDataClass.token.isNullOrEmpty()) {
                        navigateAfterReset(branchDataInDataClass.token)
                    }

                    BranchDeepLinkType.Login -> branchDataInDataClass.idpIdToken?.let {
                        loginWithIdpToken(it)
                    }

                    BranchDeepLinkType.LoginWithAssignment -> branchDataInDataClass.idpIdToken?.let {
                        loginWithIdpToken(
                            it,
                            branchDataInDataClass.assignmentId
                        )
                    }

                    else -> checkLoggedUser(this)
                }
            } else if (!handledDeepLink) {
                // Reached on an error or when no link was clicked, and skipped when onCreate
                // already handled a redirect action.
                checkLoggedUser(this)
            }
        }
    }

    private fun getAuthController() = authControllerLazy.value
}
